// Stand-in for the Hisavana SDK's native load result (not served): the material step's result goes back to the native loader.
package bridge;

import com.cloud.hisavana.sdk.NativeAdLoader;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import java.util.ArrayList;
import java.util.List;

public final class NativeLoadBridge {
    public final NativeAdLoader loader;
    public final boolean replenish;

    public NativeLoadBridge(NativeAdLoader loader, boolean replenish) {
        this.loader = loader;
        this.replenish = replenish;
    }

    /** The infos are ready: they are kept and their ads delivered as loaded online. */
    public void onSuccess(ArrayList infos, List ads) {
        loader.setNativeInfos(infos);
        loader.onOnlineAdLoaded(1, ads);
    }

    public void onFailed(TaErrorCode errorCode) {
        loader.onLoadError(errorCode, 1);
    }
}
