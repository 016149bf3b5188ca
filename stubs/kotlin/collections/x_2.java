// Stand-in for Kotlin's indexing iterator (machine-shortened name): each value with its index.
package kotlin.collections;

import java.util.Iterator;

public final class x_2<T> implements Iterator<IndexedValue<T>> {
    private final Iterator<T> iterator;
    private int index;

    public x_2(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public IndexedValue<T> next() {
        return new IndexedValue<>(index++, iterator.next());
    }
}
