// Stand-in for the OMID state update: publishes the payload to each of its sessions.
package task;

import org.json.JSONObject;

import java.util.Set;

import recorder.EventRecorder;

public class SessionUpdateTask extends SessionTask {
    public final EventRecorder recorder;
    public final Set<String> sessionIds;
    public final JSONObject payload;
    public final long timestamp;
    public final int mode;

    public SessionUpdateTask(EventRecorder recorder, Set<String> sessionIds, JSONObject payload,
            long timestamp, int mode) {
        this.recorder = recorder;
        this.sessionIds = sessionIds;
        this.payload = payload;
        this.timestamp = timestamp;
        this.mode = mode;
    }

    @Override
    protected void work() {
        for (String id : sessionIds) {
            recorder.published.put(id, payload);
            recorder.modes.put(id, mode);
        }
    }
}
