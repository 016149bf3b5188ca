// Stand-in for androidx.collection's MutableScatterMap under a shortened name: hands on to the served one, with its metadata and keys in view.
package androidx.collection;

public final class J_2 {
    private final MutableScatterMap<Object, Object> map = new MutableScatterMap<>();
    /** The map's metadata groups. */
    public long[] a = map.metadata;
    /** The map's key slots. */
    public Object[] b = map.keys;

    public void put(Object key, Object value) {
        map.set(key, value);
        a = map.metadata;
        b = map.keys;
    }

    public Object b(Object key) {
        return map.get(key);
    }

    public void c() {
        map.clear();
        a = map.metadata;
        b = map.keys;
    }
}
