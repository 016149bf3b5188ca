// Stand-in for Compose's shortened MutableVector: its backing array.
package androidx.compose.runtime.collection;

public final class d_2 {
    public final Object[] content;

    public d_2(Object[] content) {
        this.content = content;
    }
}
