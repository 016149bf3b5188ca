// Stand-in for the Kotlin standard library's Intrinsics under a shortened name: hands on to kotlin.jvm.internal.Intrinsics.
package kotlin.jvm.internal;

public final class h_2 {
    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static int g(int left, int right) {
        return Integer.compare(left, right);
    }
}
