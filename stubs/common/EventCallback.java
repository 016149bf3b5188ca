// Stand-in for the Hisavana SDK's request callback (not served): told how a request ended.
package common;

public interface EventCallback {
    void onRequestSuccess(int code, long startTime);

    void onRequestError(long startTime, String message, int code);
}
