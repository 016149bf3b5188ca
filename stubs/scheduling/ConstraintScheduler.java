// Stand-in for WorkManager's constraint tracking: the constrained specs by id and their tracker.
package scheduling;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConstraintScheduler {
    public final Object lock = new Object();
    public final Map<String, WorkSpec> specsById = new HashMap<>();
    public final List<WorkSpec> specs = new ArrayList<>();
    public final Tracker tracker = new Tracker();

    public static final class Tracker {
        public final List<WorkSpec> tracked = new ArrayList<>();

        /**
         * Only stores the specs; WorkManager's tracker also hands them to its constraint
         * controllers.
         */
        public void replace(Iterable<WorkSpec> workSpecs) {
            tracked.clear();
            for (WorkSpec workSpec : workSpecs) {
                tracked.add(workSpec);
            }
        }
    }
}
