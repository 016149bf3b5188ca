// Stand-in for an androidx.collection indexed collection (machine-shortened name): hands on to the served ArraySet.
package androidx.collection;

public final class W_2 {
    public final ArraySet<Object> set;

    public W_2(ArraySet<Object> set) {
        this.set = set;
    }

    public int f() {
        return set.size();
    }

    public Object g(int index) {
        return set.valueAt(index);
    }
}
