// Stand-in for the Hisavana SDK's default-material downloader (not served): downloads the material of each default ad in a chain (OkHttp) into a folder, one after another.
package com.cloud.hisavana.sdk;

import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.util.MaterialDownloadCallback;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import app.runtime.TypedHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.Request;
import okhttp3.Response;
import task.BackgroundExecutor;

public final class DefaultMaterialManager {
    /** node holds its ad in second and the next node in first; done runs once the chain ends. */
    public static void downloadNext(String dir, TypedHolder node, AtomicInteger failures, Function0<Unit> done) {
        if (node == null) {
            done.invoke();
            return;
        }
        AdsDTO ad = (AdsDTO) node.second;
        String url = ad.getAdImgUrl();
        MaterialDownloadCallback callback = new MaterialDownloadCallback(url, failures, dir, node, done, ad, 1);
        BackgroundExecutor.instance.execute(() -> {
            File file = new File(dir, ad.getAdCreativeId() + ".0");
            try (Response response = AdxRequestHolder.client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code());
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), response.body().bytes());
            } catch (IOException | RuntimeException e) {
                callback.onRequestError(new TaErrorCode(AdxRequestHolder.NO_RESPONSE, String.valueOf(e.getMessage())));
                return;
            }
            callback.onRequestSuccess(0, new AdImage(0, null, file.getPath()));
        });
    }
}
