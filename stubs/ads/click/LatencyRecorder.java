// Stand-in for a Google Mobile Ads internal (not served): records a latency into an ad request's timings.
package ads.click;

import com.google.android.gms.internal.ads.Nj;

public final class LatencyRecorder {
    public static void recordLatency(Nj timings, String key, long millis) {
        if (timings != null) {
            timings.a(key, Long.toString(millis));
        }
    }
}
