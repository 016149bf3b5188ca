// Stand-in for Kotlin's iterator over the values of a long array (machine-shortened name).
package kotlin;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class r implements Iterator<Long> {
    private final long[] array;
    private int index;

    public r(long[] array, int kind) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Long next() {
        if (index >= array.length) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        return array[index++];
    }
}
