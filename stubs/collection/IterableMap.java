// Stand-in for a Room internal (not served under this name): the observers, in the order they were added.
package collection;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final Map<K, V> entries = new LinkedHashMap<>();

    public V put(K key, V value) {
        return entries.put(key, value);
    }

    public V remove(K key) {
        return entries.remove(key);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // Adding or removing during iteration throws here; SafeIterableMap allows it.
        return entries.entrySet().iterator();
    }
}
