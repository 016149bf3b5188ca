// Stand-in for WorkManager's Data under a shortened name: its log tag and the values.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class e_2 {
    public static final String b = "Data";

    public final Map<String, Object> values = new HashMap<>();

    @Override
    public String toString() {
        return "Data " + values;
    }
}
