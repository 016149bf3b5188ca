// Stand-in for Firestore's immutable sorted set: each change gives a new set.
package collection;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

public final class PersistentSortedSet implements Iterable<Object> {
    private final TreeSet<Object> items;

    @SuppressWarnings("unchecked")
    public PersistentSortedSet(Collection<?> items, Comparator<?> comparator) {
        this.items = new TreeSet<>((Comparator<Object>) comparator);
        this.items.addAll(items);
    }

    public PersistentSortedSet insert(Object item) {
        PersistentSortedSet copy = new PersistentSortedSet(items, items.comparator());
        copy.items.add(item);
        return copy;
    }

    public PersistentSortedSet remove(Object item) {
        if (!items.contains(item)) {
            return this;
        }
        PersistentSortedSet copy = new PersistentSortedSet(items, items.comparator());
        copy.items.remove(item);
        return copy;
    }

    public boolean contains(Object item) {
        return items.contains(item);
    }

    public int size() {
        return items.size();
    }

    /** Walks the items from the first one at or after start. */
    public Cursor iteratorFrom(Object start) {
        return new Cursor(items.tailSet(start, true).iterator());
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }

    /**
     * Unlike Firestore's iteratorFrom, which gives a plain Iterator, this cursor has no hasNext,
     * and next throws NoSuchElementException past the last item.
     */
    public static final class Cursor {
        public final Iterator<Object> inner;

        Cursor(Iterator<Object> inner) {
            this.inner = inner;
        }

        public Object next() {
            return inner.next();
        }
    }
}
