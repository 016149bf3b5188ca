/*
 * Reports one webLoadResult event per run with the page id, URLs, status and error details
 * captured at construction. Unlike the other report tasks, it uses camelCase keys and passes 1814
 * rather than 8765 to EventBuilder.
 */
package ads.report;

import android.os.Bundle;

import track.EventBuilder;
import util.BundleFactory;

public final class WebLoadResultTask implements Runnable {
    public final String webId;
    public final String url;
    public final String targetUrl;
    public final int redirectType;
    public final String status;
    public final String errorType;
    public final int errorCode;
    public final long waitTime;

    public WebLoadResultTask(String webId, String url, String targetUrl, int redirectType,
                             String status, String errorType, int errorCode, long waitTime) {
        this.webId = webId;
        this.url = url;
        this.targetUrl = targetUrl;
        this.redirectType = redirectType;
        this.status = status;
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.waitTime = waitTime;
    }


    @Override
    public void run() {
        Bundle bundle = BundleFactory.newBundle(null);
        bundle.putString("webId", this.webId);
        bundle.putString("url", this.url);
        bundle.putString("targetUrl", this.targetUrl);
        // negative values mean "not set" and are left out
        if (this.redirectType >= 0) {
            // Zero counts as set and is sent.
            bundle.putInt("redirectType", this.redirectType);
        }
        bundle.putString("status", this.status);
        bundle.putString("errorType", this.errorType);
        // errorCode has no such check, so every value, negatives included, is sent.
        bundle.putInt("errorCode", this.errorCode);
        // waitTime follows the same rule: 0 is reported, while -1 leaves the key out.
        if (this.waitTime >= 0) {
            bundle.putLong("waitTime", this.waitTime);
        }

        EventBuilder builder = new EventBuilder("webLoadResult", 1814);
        builder.setParams(bundle);
        builder.report();
    }
}
