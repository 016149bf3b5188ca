// Stand-in for androidx.collection's LongSparseArray under a shortened name: get (b), put (d), remove (e).
package androidx.collection;

public final class s_2 {
    public final LongSparseArray<Object> values;

    public s_2() {
        values = new LongSparseArray<>();
    }

    public s_2(int capacity) {
        values = new LongSparseArray<>(capacity);
    }

    public s_2(Object unused) {
        values = new LongSparseArray<>();
    }

    public Object b(long key) {
        return values.get(key);
    }

    public void d(Object value, long key) {
        values.put(key, value);
    }

    public void e(long key) {
        values.remove(key);
    }
}
