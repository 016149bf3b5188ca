// Stand-in for ExoPlayer's Util search helpers (renamed): hands on to the served Util, never clamped into bounds.
package v2;

import com.google.android.exoplayer2.util.Util;

public final class Versions {
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        return Util.binarySearchCeil(array, value, inclusive, false);
    }

    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, false);
    }
}
