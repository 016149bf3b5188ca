// Stand-in for Google Mobile Ads' background query-info task (an ad service, not rebuilt): runs the generator.
package adtask;

import android.content.Context;

import adrequest.AdRequestInfo;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.internal.ads.Ja;
import com.transsion.core.pool.QueryCallback;

public final class QueryTask implements Runnable {
    private final Context context;
    private final AdFormat format;
    private final AdRequestInfo request;
    private final QueryCallback callback;

    public QueryTask(Context context, AdFormat format, AdRequestInfo request, QueryCallback callback, int kind) {
        this.context = context;
        this.format = format;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new Ja(context, 0, format, request.internalRequest).j(callback);
    }
}
