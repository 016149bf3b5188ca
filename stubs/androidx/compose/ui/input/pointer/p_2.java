// Stand-in for Compose's pointer input change under a shortened name: a: its id, h: pressed.
package androidx.compose.ui.input.pointer;

public final class p_2 {
    public final long a;
    public final boolean h;

    public p_2(long id, boolean pressed) {
        this.a = id;
        this.h = pressed;
    }
}
