// Stand-in for the Hisavana SDK's banner-close task (not served): tells the app's listener that its banner closed.
package dispatch;

import app.adview.AdView;
import listener.AdListenerBase;

public final class BannerCloseTask implements Runnable {
    public final int kind;
    public final AdListenerBase listener;
    public final AdView view;

    public BannerCloseTask(int kind, AdListenerBase listener, AdView view) {
        this.kind = kind;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        listener.onBannerClosed(view);
    }
}
