// Stand-in for Compose's PointerId under a shortened name: id equality.
package androidx.compose.ui.input.pointer;

public final class m_2 {
    public static boolean a(long first, long second) {
        return first == second;
    }
}
