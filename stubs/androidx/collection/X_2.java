// Stand-in for an androidx.collection iterator over an int array (machine-shortened name).
package androidx.collection;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class X_2 implements Iterator<Integer> {
    private final int[] array;
    private int index;

    public X_2(int[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Integer next() {
        if (index >= array.length) {
            throw new NoSuchElementException();
        }
        return array[index++];
    }
}
