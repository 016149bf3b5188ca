// Stand-in for ExoPlayer's Util under this tree's name: hands on to the served ExoPlayer.
package util;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.Util;

public final class Utils {
    public static boolean areEqual(Object a, Object b) {
        return Util.areEqual(a, b);
    }

    public static long parseXsDateTime(String value) throws ParserException {
        return Util.parseXsDateTime(value);
    }
}
