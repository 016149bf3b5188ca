// Stand-in for Compose's previous pointer data under a shortened name: time, screen position, down.
package androidx.compose.ui.input.pointer;

public final class o_2 {
    public final long a;
    public final long b;
    public final boolean c;

    public o_2(long a, long b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
