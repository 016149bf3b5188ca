// Stand-in for Kotlin's MapsKt under a shortened name: the empty map.
package kotlin.collections;

import java.util.Collections;
import java.util.Map;

public final class A_2 {
    public static Map O() {
        return Collections.emptyMap();
    }
}
