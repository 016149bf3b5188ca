// Stand-in for a merged library class under a machine-shortened name: a hard assertion; Compose's Int.sp (the packed TextUnit value); Google Mobile Ads' ad-load callback (not served).
package kotlinx.serialization.json.internal;

public abstract class a_2 {
    public static void p(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + message);
        }
    }

    public static long o(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    /** An ad loaded. */
    public void loadSucceeded(Object ad) {}

    /** No ad loaded. */
    public void loadFailed(app.utils.AdLoadError error) {}
}
