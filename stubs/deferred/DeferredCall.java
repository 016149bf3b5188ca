// Stand-in for the Hisavana SDK's deferred network call (not served): execute makes the request on the calling (worker) thread.
package deferred;

public interface DeferredCall {
    void request();

    static void execute(DeferredCall call) {
        call.request();
    }
}
