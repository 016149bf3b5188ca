// Stand-in for a Room internal (not served under this name): an observer with the tables it watches.
package tracking;

import java.util.HashSet;
import java.util.Set;

public final class ObserverEntry {
    public interface Observer {
        void onInvalidated(Set<String> tables);
    }

    public final int[] tableIds;
    public final String[] tableNames;
    public final Observer observer;

    public ObserverEntry(int[] tableIds, String[] tableNames, Observer observer) {
        this.tableIds = tableIds;
        this.tableNames = tableNames;
        this.observer = observer;
    }

    /** Tells the observer which of its tables are among the invalidated ones, if any. */
    public void notifyByTableInvalidStatus(Set<Integer> invalidatedIds) {
        Set<String> invalidated = new HashSet<>();
        for (int i = 0; i < tableIds.length; i++) {
            if (invalidatedIds.contains(tableIds[i])) {
                invalidated.add(tableNames[i]);
            }
        }
        if (!invalidated.isEmpty()) {
            observer.onInvalidated(invalidated);
        }
    }
}
