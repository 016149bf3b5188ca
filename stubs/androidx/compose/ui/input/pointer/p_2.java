// Stand-in for Compose's PointerInputEventData under a shortened name.
package androidx.compose.ui.input.pointer;

import java.util.ArrayList;

public final class p_2 {
    public long a;
    public long b;
    public long c;
    public long d;
    public boolean e;
    public float f;
    public int g;
    public ArrayList i;
    public long j;
    public long k;
}
