// Stand-in for the Hisavana SDK's map-view helper (not served): index access to a CompactHashMap for its views.
package collection;

import com.cloud.hisavana.sdk.CompactHashMap;

import java.lang.reflect.Array;

public class MapCollections {
    public final Object map;

    public MapCollections(CompactHashMap map) {
        this.map = map;
    }

    private CompactHashMap compact() {
        return (CompactHashMap) map;
    }

    /** Kind 0 is the key, 1 the value of entry index. */
    public Object getEntry(int index, int kind) {
        return compact().keysAndValues[(index << 1) + kind];
    }

    public Object removeAt(int index) {
        return compact().removeAt(index);
    }

    public void clear() {
        compact().clear();
    }

    public Object[] toArrayImpl(int kind, Object[] array) {
        int size = compact().size;
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = getEntry(i, kind);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }
}
