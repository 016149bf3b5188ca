// Stand-in for the Hisavana SDK's request handle (not served): the callback a running request answers to; null once it is dropped.
package callback;

import network.ResponseCallback;

public class ResultListener {
    public volatile ResponseCallback handler;
}
