// Stand-in for Compose's error helpers (renamed): throws IllegalStateException.
package errors;

public final class Failures {
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
