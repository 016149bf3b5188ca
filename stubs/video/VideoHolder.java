// Stand-in for the Hisavana SDK's video container (not served): a layout holding an ad's video view.
package video;

import android.content.Context;
import android.widget.FrameLayout;

import com.cloud.hisavana.sdk.common.widget.video.AdVideoView;

public class VideoHolder extends FrameLayout {
    public AdVideoView videoView;

    public VideoHolder(Context context) {
        super(context);
    }
}
