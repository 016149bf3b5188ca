// Stand-in for the OMID empty pass: publishes nothing.
package task;

import recorder.EventRecorder;

public class SessionNoopTask extends SessionTask {
    public final EventRecorder recorder;

    public SessionNoopTask(EventRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    protected void work() {
        recorder.noops++;
    }
}
