// Stand-in for Google Mobile Ads' internal service registry (not served): clock, error reporter, native ad session.
package ads.click;

import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import tracking.NativeAdSession;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public static final AdServices INSTANCE = instance;

    public static final class ErrorReporter {
        public void report(String where, Throwable error) {
            Log.w("AdServices", where, error);
        }
    }

    public final Clock clock = DefaultClock.getInstance();
    public final ErrorReporter errorReporter = new ErrorReporter();
    public final NativeAdSession nativeAdSession = new NativeAdSession();
}
