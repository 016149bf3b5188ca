// Stand-in for Firestore's immutable sorted set (renamed): insert gives a new set.
package collections;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class OrderedSet implements Iterable<Object> {
    private final OrderedMap map;

    public OrderedSet(List<Object> items, Comparator<Object> comparator) {
        OrderedMap map = new OrderedMap(comparator);
        for (Object item : items) {
            map = map.insert(item, null);
        }
        this.map = map;
    }

    private OrderedSet(OrderedMap map) {
        this.map = map;
    }

    public OrderedSet insert(Object item) {
        return new OrderedSet(map.insert(item, null));
    }

    @Override
    public Iterator<Object> iterator() {
        return new EntryIterator(map.iterator());
    }
}
