// Stand-in for ExoPlayer's Util (renamed here): the device's SDK level.
package app.util;

import android.os.Build;

public final class DeviceInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
