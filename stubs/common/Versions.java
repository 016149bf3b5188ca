// Stand-in for ExoPlayer's Util.SDK_INT (renamed).
package common;

public final class Versions {
    public static final int level = android.os.Build.VERSION.SDK_INT;
}
