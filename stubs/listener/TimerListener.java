// Stand-in for the Hisavana SDK's page-load listener (not served): a page's messages, its completion and its timeout.
package listener;

public interface TimerListener {
    void onMessage(String message);

    void onComplete();

    void onTimeout();
}
