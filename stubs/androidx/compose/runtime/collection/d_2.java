// Stand-in for Compose's MutableVector under a shortened name: a: its backing array, c: the size.
package androidx.compose.runtime.collection;

import java.util.Arrays;

public final class d_2 {
    public Object[] a;
    public int c;

    public d_2(Object[] content) {
        this.a = content;
    }

    public void add(Object item) {
        if (c == a.length) {
            a = Arrays.copyOf(a, Math.max(16, c * 2));
        }
        a[c++] = item;
    }

    /** Clears the vector. */
    public void i() {
        Arrays.fill(a, 0, c, null);
        c = 0;
    }
}
