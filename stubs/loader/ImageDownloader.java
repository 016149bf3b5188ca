// Stand-in for the Hisavana SDK's material downloader (not served): fetches a material into the SDK's image cache off the main thread and tells the callback there.
package loader;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import callback.AdLoadCallback;
import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil;
import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.util.AdUtils;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageDownloader {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final Handler main = new Handler(Looper.getMainLooper());

    /** Fetches url (type 2 main image, 6 store image, 8 interactive zip) unless it is cached already. */
    public static void download(String url, AdsDTO ad, int type, boolean interactive, AdLoadCallback callback) {
        worker.execute(() -> {
            File file = new File(DiskLruCacheUtil.getCachePath(AdUtils.IMAGE_CACHE, url));
            try {
                if (!file.isFile()) {
                    file.getParentFile().mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (connection.getResponseCode() != 200) throw new java.io.IOException("HTTP " + connection.getResponseCode());
                    File part = new File(file.getPath() + ".part");
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        in.transferTo(out);
                    }
                    part.renameTo(file);
                }
                AdImage image = new AdImage(0, interactive ? null : Drawable.createFromPath(file.getPath()), file.getPath());
                main.post(() -> callback.onRequestSuccess(type, image));
            } catch (Exception e) {
                main.post(() -> callback.onRequestError(TaErrorCode.ERROR_AD_MATERIAL_TAKE_FAILED));
            }
        });
    }
}
