// Stand-in for the Hisavana SDK's video view (not served): a view with its player.
package com.cloud.hisavana.sdk.common.widget.video;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.E_2;

public class AdVideoView extends FrameLayout {
    public boolean enabled = true;
    public boolean started;
    public E_2 player;
    public Object listener;

    public AdVideoView(Context context) {
        super(context);
    }

    public void initPlayer() {
        player = new E_2();
    }
}
