// Stand-in for Google Mobile Ads' list of ordered values (renamed here); ListIndexComparator sorts by it.
package config;

import java.util.Arrays;
import java.util.List;

public final class OrderedValues {
    public static final List<String> values = Arrays.asList("G", "PG", "T", "MA");
}
