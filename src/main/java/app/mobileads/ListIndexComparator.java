/*
 * Orders two strings by subtracting their OrderedValues.values.indexOf positions, so the one with
 * the lower index sorts first.
 */
package app.mobileads;

import config.OrderedValues;

import java.util.Comparator;

public final class ListIndexComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return OrderedValues.values.indexOf((String) left) - OrderedValues.values.indexOf((String) right);
    }
}
