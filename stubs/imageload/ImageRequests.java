// Stand-in for the Hisavana SDK's image requests (not served): downloads through the net client and its disk cache.
package imageload;

import android.content.Context;

import com.cloud.hisavana.net.CommonOkHttpClient;
import com.cloud.hisavana.net.RequestParams;

import java.io.File;

import download.DownloadCallback;

public final class ImageRequests {
    /** Fetches the url on the pool; the callback hears back on the main thread. */
    public static void load(int type, Object context, int source, DownloadCallback callback, String url,
                            boolean offline, boolean direct, boolean preload) {
        String folder = context instanceof Context
                ? new File(((Context) context).getCacheDir(), "hisavana_cache_" + type).getPath() : null;
        RequestParams params = new RequestParams(folder != null, folder, direct);
        com.transsion.core.pool.e_2.M().E(() -> CommonOkHttpClient.c(params, callback,
                new okhttp3.B_2(new okhttp3.B_2.Url(url))));
    }
}
