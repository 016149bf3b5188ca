// Stand-in for the Hisavana SDK's image loader (not served): hands on to the SDK's material downloader.
package imageloader;

import callback.AdLoadCallback;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public final class ImageDownloader {
    public static void downloadImage(String url, AdsDTO ad, int type, boolean interactive, AdLoadCallback callback) {
        loader.ImageDownloader.download(url, ad, type, interactive, callback);
    }
}
