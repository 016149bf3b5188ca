// Stand-in for a shortened Kotlin string helper: joins three strings.
package androidx.compose.animation;

public final class g0_2 {
    public static String m(String first, String second, String third) {
        return first + second + third;
    }
}
