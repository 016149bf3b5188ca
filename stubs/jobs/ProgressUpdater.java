// Stand-in for WorkManager's WorkProgressUpdater (renamed): its log tag and database.
package jobs;

import androidx.work.impl.WorkDatabase;

public final class ProgressUpdater {
    public static final String TAG = "WorkProgressUpdater";

    public final WorkDatabase workDatabase;

    public ProgressUpdater(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
