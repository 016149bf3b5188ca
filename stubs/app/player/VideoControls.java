// Stand-in for the Hisavana SDK's video controls (not served): the listener and the views a player event updates.
package app.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cloud.hisavana.sdk.common.widget.video.AdVideoView;
import com.cloud.hisavana.sdk.x_2;

public final class VideoControls {
    public x_2 listener;
    public boolean showControls;
    public boolean hideCompanion;
    public ImageView volumeButton;
    public View playButton;
    public View coverView;
    public ProgressBar progressBar;
    public AdVideoView videoView;
}
