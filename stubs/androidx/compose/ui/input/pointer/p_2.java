// Stand-in for Compose's pointer input change and event data under a shortened name: a: its id, h: pressed;
// b: uptime, c: screen position, d: position, e: down, f: pressure, g: type, i: history, j: scroll delta,
// k: original position.
package androidx.compose.ui.input.pointer;

import java.util.ArrayList;

public final class p_2 {
    public final long a;
    public final boolean h;
    public long b;
    public long c;
    public long d;
    public boolean e;
    public float f;
    public int g;
    public ArrayList i;
    public long j;
    public long k;

    public p_2(long id, boolean pressed) {
        this.a = id;
        this.h = pressed;
    }
}
