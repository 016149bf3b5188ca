// Stand-in for the OMID registry of ad session records.
package registry;

import adview.ViewRecord;

import java.util.ArrayList;
import java.util.List;

public class TrackerRegistry {
    public static TrackerRegistry instance = new TrackerRegistry();
    public final List<ViewRecord> records = new ArrayList<>();
}
