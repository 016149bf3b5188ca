// Stand-in for Play services' clock under another name (not served): the device's clocks.
package ads.frame;

import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;

public interface FrameProvider extends Clock {
    @Override
    default long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    default long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    default long nanoTime() {
        return System.nanoTime();
    }

    @Override
    default long currentThreadTimeMillis() {
        return SystemClock.currentThreadTimeMillis();
    }
}
