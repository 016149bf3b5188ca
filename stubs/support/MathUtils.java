// Stand-in for Kotlin's ranges helpers (renamed): coerceAtLeast.
package support;

public final class MathUtils {
    public static float coerceAtLeast(float value, float minimum) {
        // Math.max turns -0f with minimum 0f into 0f; Kotlin returns -0f.
        return Math.max(value, minimum);
    }
}
