// Stand-in for the Hisavana SDK's request-error report (not served): an analytics event, logged.
package report;

import android.os.Bundle;

import event.EventBuilder;

public final class LoadErrorTask implements Runnable {
    private final Bundle bundle = new Bundle();

    public LoadErrorTask(String adType, int code, int msgType) {
        bundle.putString("ad_type", adType);
        bundle.putInt("code", code);
        bundle.putInt("msg_type", msgType);
    }

    @Override
    public void run() {
        new EventBuilder("data_load_error", 8765).setParams(bundle).send();
    }
}
