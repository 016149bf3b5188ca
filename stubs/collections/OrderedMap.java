// Stand-in for Firestore's immutable sorted map (renamed): insert gives a new map.
package collections;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class OrderedMap implements Iterable<Map.Entry<Object, Object>> {
    private final TreeMap<Object, Object> map;

    public OrderedMap(Comparator<Object> comparator) {
        this.map = new TreeMap<>(comparator);
    }

    private OrderedMap(TreeMap<Object, Object> map) {
        this.map = map;
    }

    public OrderedMap insert(Object key, Object value) {
        TreeMap<Object, Object> copy = new TreeMap<>(map);
        copy.put(key, value);
        return new OrderedMap(copy);
    }

    public int size() {
        return map.size();
    }

    @Override
    public Iterator<Map.Entry<Object, Object>> iterator() {
        return map.entrySet().iterator();
    }
}
