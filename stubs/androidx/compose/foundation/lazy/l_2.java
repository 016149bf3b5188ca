// Stand-in for Compose's LazyListItemInfo (shortened name): index, offset and size of a visible item.
package androidx.compose.foundation.lazy;

public class l_2 {
    public int a;
    public int m;
    public int n;

    public l_2(int index, int offset, int size) {
        this.a = index;
        this.m = offset;
        this.n = size;
    }
}
