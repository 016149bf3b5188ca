// Stand-in for androidx.core's shortened trace tag.
package androidx.core.os;

public final class l_2 {
    public static final int a = 4096;
}
