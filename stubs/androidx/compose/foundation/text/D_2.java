// Stand-in for Compose's MappedKeys under a shortened name: the keys the text key mapping matches.
package androidx.compose.foundation.text;

import android.view.KeyEvent;
import util.device.DeviceUtils;

public final class D_2 {
    public static final long c = DeviceUtils.packSpValue(KeyEvent.KEYCODE_H);
    public static final long h = DeviceUtils.packSpValue(KeyEvent.KEYCODE_BACKSLASH);
    public static final long i = DeviceUtils.packSpValue(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long j = DeviceUtils.packSpValue(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long k = DeviceUtils.packSpValue(KeyEvent.KEYCODE_DPAD_UP);
    public static final long l = DeviceUtils.packSpValue(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long o = DeviceUtils.packSpValue(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long p = DeviceUtils.packSpValue(KeyEvent.KEYCODE_MOVE_END);
    public static final long s = DeviceUtils.packSpValue(KeyEvent.KEYCODE_DEL);
    public static final long t = DeviceUtils.packSpValue(KeyEvent.KEYCODE_FORWARD_DEL);
}
