// Stand-in for Kotlin's Intrinsics under a machine-shortened name.
package kotlin.jvm.internal;

public final class h_2 {
    public static int g(int left, int right) {
        return Integer.compare(left, right);
    }
}
