// Stand-in for the Hisavana SDK's analytics event under its other name (not served): the same as event.EventBuilder.
package track;

public class EventBuilder extends event.EventBuilder {
    public EventBuilder(String name, int appId) {
        super(name, appId);
    }
}
