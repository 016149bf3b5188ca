// Stand-in for the Hisavana SDK's video view (not served): a view with its player and a cover over the video.
package com.cloud.hisavana.sdk.common.widget.video;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.E_2;

public class AdVideoView extends FrameLayout {
    public final View cover;
    /** Whether the video is playing. */
    public boolean e;
    public boolean enabled = true;
    public boolean started;
    public E_2 player;
    public Object listener;

    public AdVideoView(Context context) {
        super(context);
        cover = new View(context);
        addView(cover);
    }

    /** Hides the cover. */
    public void f() {
        cover.setVisibility(View.GONE);
    }

    public void setCompanionViewVisibility(int visibility) {
        cover.setVisibility(visibility);
    }

    public void initPlayer() {
        player = new E_2();
    }

    /** The view's delayed start: marks it started and hides the cover. */
    public void runDelayedTask() {
        started = true;
        f();
    }
}
