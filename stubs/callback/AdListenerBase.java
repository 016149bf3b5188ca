// Stand-in for the Hisavana SDK's deferred listener call (not served): a listener call that a task delivers later.
package callback;

public abstract class AdListenerBase {
    public abstract void dispatch();
}
