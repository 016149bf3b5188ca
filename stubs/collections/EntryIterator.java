// Stand-in for Firestore's key iterator over map entries (renamed).
package collections;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator<Object> {
    public final Object source;

    public EntryIterator(Iterator<?> source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return ((Iterator<?>) source).hasNext();
    }

    @Override
    public Object next() {
        return ((Map.Entry<?, ?>) ((Iterator<?>) source).next()).getKey();
    }
}
