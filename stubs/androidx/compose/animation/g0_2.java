// Stand-in for a shortened string helper (not served): joins three parts.
package androidx.compose.animation;

public final class g0_2 {
    public static String B(String first, String second, String third) {
        return first + second + third;
    }
}
