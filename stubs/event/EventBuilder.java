// Stand-in for the Hisavana SDK's event tracker under its other name: send() is track.EventBuilder's report().
package event;

public class EventBuilder extends track.EventBuilder {
    public EventBuilder(String name, int tid) {
        super(name, tid);
    }

    public void send() {
        report();
    }
}
