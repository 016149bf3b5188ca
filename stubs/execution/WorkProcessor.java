// Stand-in for WorkManager's Processor: keeps the running work and the executed results.
package execution;

import androidx.lifecycle.m0_2;

import java.util.HashMap;
import java.util.Map;

public class WorkProcessor {
    public final Map<String, m0_2> running = new HashMap<>();
    public final Map<String, Boolean> executed = new HashMap<>();

    public boolean startWork(m0_2 token, String id) {
        if (running.containsKey(id)) {
            return false;
        }
        running.put(id, token);
        return true;
    }

    /**
     * Stores the result; WorkManager's Processor tells its listeners instead.
     */
    public void onExecuted(String id, boolean needsReschedule) {
        running.remove(id);
        executed.put(id, needsReschedule);
    }
}
