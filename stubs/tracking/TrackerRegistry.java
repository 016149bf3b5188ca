// Stand-in for the Athena registry of app ids.
package tracking;

import java.util.concurrent.CopyOnWriteArrayList;

public final class TrackerRegistry {
    public static final CopyOnWriteArrayList<Integer> trackerIds = new CopyOnWriteArrayList<>();
}
