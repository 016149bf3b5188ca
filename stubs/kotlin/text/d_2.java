// Stand-in for the iterator of Kotlin's delimited ranges (machine-shortened name): one index range per piece.
package kotlin.text;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.ranges.IntRange;

public final class d_2 implements Iterator<IntRange> {
    private final e_2 sequence;
    private int start;

    public d_2(e_2 sequence) {
        this.sequence = sequence;
    }

    @Override
    public boolean hasNext() {
        return start <= sequence.input.length();
    }

    @Override
    public IntRange next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        CharSequence input = sequence.input;
        int end = start;
        // Matches one delimiter character exactly and has no piece limit, where the library's
        // sequence takes a match function and a limit.
        while (end < input.length() && input.charAt(end) != sequence.delimiter) {
            end++;
        }
        IntRange range = new IntRange(start, end - 1);
        start = end + 1;
        return range;
    }
}
