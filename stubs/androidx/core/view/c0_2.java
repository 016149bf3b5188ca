// Stand-in for androidx.core's window-insets animation under a shortened name: what the animation is.
package androidx.core.view;

public class c0_2 {
    public final int typeMask;

    public c0_2(int typeMask) {
        this.typeMask = typeMask;
    }
}
