// Stand-in for the Hisavana SDK's ad video player (not served): its listener and the views it drives.
package player;

import android.widget.ProgressBar;

import com.cloud.hisavana.sdk.common.widget.video.AdVideoView;
import com.cloud.hisavana.sdk.x_2;

public final class AdPlayer {
    public x_2 listener;
    public ProgressBar progressBar;
    public AdVideoView videoView;
    public boolean hideCover;
}
