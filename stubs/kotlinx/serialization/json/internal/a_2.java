// Stand-in for a merged library class under a machine-shortened name: a hard assertion; Compose's Int.sp (the packed TextUnit value).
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
}
