// Stand-in for the Hisavana SDK's load-failure task (not served): tells the app's listener that its load failed (11) or its bid failed (12).
package dispatch;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import listener.AdListenerBase;

public final class LoadFailureTask implements Runnable {
    public final int kind;
    public final AdListenerBase listener;
    public final TaErrorCode error;

    public LoadFailureTask(int kind, AdListenerBase listener, TaErrorCode error) {
        this.kind = kind;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        if (kind == 12) listener.onBiddingFailed(error);
        else listener.onError(error);
    }
}
