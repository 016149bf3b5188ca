// Stand-in for Kotlin's shortened removeFirst.
package kotlin.collections;

import java.util.List;
import java.util.NoSuchElementException;

public final class u_2 {
    public static Object n0(List<?> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.remove(0);
    }
}
