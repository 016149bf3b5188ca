// Stand-in for the Hisavana SDK's ad root layout (not served): the video container an ad is shown in.
package layout;

import android.content.Context;

import video.VideoHolder;

public class AdRootContainer extends VideoHolder {
    public AdRootContainer(Context context) {
        super(context);
    }
}
