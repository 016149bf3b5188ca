// Stand-in for ExoPlayer's Assertions and TraceUtil (renamed): hands on to the served classes.
package v2;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.TraceUtil;

public final class DebugUtil {
    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static void beginSection(String name) {
        TraceUtil.beginSection(name);
    }

    public static void endSection() {
        TraceUtil.endSection();
    }
}
