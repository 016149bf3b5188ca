// Stand-in for ExoPlayer's Assertions (renamed here): argument checks.
package app.util;

public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
