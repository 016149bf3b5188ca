// Stand-in for a shortened Kotlin string helper compiled into Compose: joins strings.
package androidx.compose.animation;

public final class g0_2 {
    public static String j(int value, String text, StringBuilder builder) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String l(String first, String second) {
        return first + second;
    }

    public static String B(String first, String second, String third) {
        return first + second + third;
    }

    public static String m(String first, String second, String third) {
        return first + second + third;
    }
}
