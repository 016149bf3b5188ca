// Stand-in for a merged library class under a machine-shortened name: a hard assertion.
package kotlinx.serialization.json.internal;

public abstract class a_2 {
    public static void p(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
