// Stand-in for the Hisavana SDK's VAST material task (not served): fetches a VAST ad's main video for its load state.
package tasks;

import com.cloud.hisavana.sdk.AdLoadState;
import com.cloud.hisavana.sdk.ImageLoadHandler;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.concurrent.atomic.AtomicInteger;

public final class VastLoadTask implements Runnable {
    public final int kind;
    public final AdLoadState state;
    public final AdsDTO ad;

    public VastLoadTask(int kind, AdLoadState state, AdsDTO ad) {
        this.kind = kind;
        this.state = state;
        this.ad = ad;
    }

    @Override
    public void run() {
        String url = ad.getVideoInfo() == null || ad.getVideoInfo().getMainAd() == null ? null : ad.getVideoInfo().getMainAd().getMediaResource();
        if (url == null || url.isEmpty()) {
            state.fail(TaErrorCode.NO_MAIN_VIDEO_DATA_ERROR);
            return;
        }
        state.imageCounter = new AtomicInteger(1);
        loader.ImageDownloader.download(url, ad, 3, true, new ImageLoadHandler(ImageLoadHandler.LOAD_REWARD_IMG, state, ad));
    }
}
