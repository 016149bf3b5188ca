// Stand-in for the Hisavana SDK's video view (not served): a view with its player and a cover over the video.
package com.cloud.hisavana.sdk.common.widget.video;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdVideoView extends FrameLayout {
    public final View cover;
    /** Whether the video is playing. */
    public boolean e;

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
}
