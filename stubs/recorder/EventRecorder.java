// Stand-in for the OMID state publisher: its task queue and the states published per session.
package recorder;

import androidx.lifecycle.m0_2;

import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class EventRecorder {
    public final Object taskQueue;
    public final Map<String, JSONObject> published = new HashMap<>();
    public final Map<String, Integer> modes = new HashMap<>();
    public int noops;

    public EventRecorder() {
        m0_2 queue = new m0_2();
        queue.c = new ArrayDeque<>();
        taskQueue = queue;
    }
}
