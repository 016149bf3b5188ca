// Stand-in for the Athena SDK's launched app ids.
package launch;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LaunchRecords {
    public static final CopyOnWriteArrayList<Integer> appIds = new CopyOnWriteArrayList<>();
}
