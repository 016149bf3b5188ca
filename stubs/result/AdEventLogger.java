// Stand-in for the Hisavana SDK's event tracker (not served): sends an ad's analytics events off the main thread.
package result;

public final class AdEventLogger {
    public static final AdEventLogger instance = new AdEventLogger();

    public void track(Runnable event) {
        task.EventDispatcher.instance.post(event);
    }
}
