// Stand-in for the Hisavana SDK's bid notice (not served): tells the bid handler that its bid is ready.
package bidding;

import com.cloud.hisavana.sdk.data.bean.response.BidInfo;

import callback.AdActionHandler;

public final class BiddingNotifyTask implements Runnable {
    public final AdActionHandler handler;
    public final int kind;
    public final BidInfo bidInfo;
    public final boolean failed;

    public BiddingNotifyTask(AdActionHandler handler, int kind, BidInfo bidInfo, boolean failed) {
        this.handler = handler;
        this.kind = kind;
        this.bidInfo = bidInfo;
        this.failed = failed;
    }

    @Override
    public void run() {
        if (!failed) handler.onLoaded();
    }
}
