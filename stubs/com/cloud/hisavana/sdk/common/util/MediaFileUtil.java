// Stand-in for the Hisavana SDK's media file helper (not served): a VAST ad's main video goes through the material downloader.
package com.cloud.hisavana.sdk.common.util;

import com.cloud.hisavana.sdk.OfflineAdManager;
import com.cloud.hisavana.sdk.SplashAdHandler;
import com.cloud.hisavana.sdk.VideoAdEvent;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import loader.ImageDownloader;

public final class MediaFileUtil {
    public static String getFileUri(String path) {
        return android.net.Uri.fromFile(new java.io.File(path)).toString();
    }

    /** Unpacks an interactive ad's zip next to it; the manager hears whether that worked. */
    public static void decompressMaterial(AdsDTO ad, String zipPath, OfflineAdManager manager) {
        java.io.File dir = new java.io.File(zipPath + "_unzip");
        try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.FileInputStream(zipPath))) {
            for (java.util.zip.ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                java.io.File out = new java.io.File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath())) throw new java.io.IOException(entry.getName());
                if (entry.isDirectory()) { out.mkdirs(); continue; }
                out.getParentFile().mkdirs();
                java.nio.file.Files.copy(zip, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            manager.showAd(ad);
        } catch (java.io.IOException e) {
            manager.onError(TaErrorCode.ERROR_ZIP_MATERIAL_DECOMPRESS_FAILED);
        }
    }

    /** Downloads the ad's main video for the splash load that the manager serves. */
    public static void loadVideo(OfflineAdManager manager, AdsDTO ad) {
        SplashAdHandler handler = (SplashAdHandler) manager.owner;
        String url = ad.getVideoInfo() == null || ad.getVideoInfo().getMainAd() == null ? null : ad.getVideoInfo().getMainAd().getMediaResource();
        if (url == null || url.isEmpty()) {
            handler.fail(TaErrorCode.NO_MAIN_VIDEO_DATA_ERROR);
        } else {
            ImageDownloader.download(url, ad, 3, true, new VideoAdEvent(0, handler, ad));
        }
    }
}
