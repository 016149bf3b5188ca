// Stand-in for Firebase components' LazySet (renamed): providers waiting until the values exist.
package components;

import java.util.HashSet;
import java.util.Set;

public class PendingList {
    public Set<Object> values;
    public final Set<Object> pending = new HashSet<>();
}
