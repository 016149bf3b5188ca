// Stand-in for the gateway library's query sort (renamed here): map entries by key.
package app.sorting;

import java.util.Comparator;
import java.util.Map;

public final class EntryComparator implements Comparator<Map.Entry<String, String>> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Map.Entry<String, String> left, Map.Entry<String, String> right) {
        return left.getKey().compareTo(right.getKey());
    }
}
