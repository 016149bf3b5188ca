// Stand-in for the Hisavana SDK's ad listener (not served): what the app hears of an ad.
package callback;

import com.cloud.hisavana.sdk.common.bean.TaNativeInfo;

public interface AdActionHandler {
    void onLoaded();

    void onShown();

    void onClicked();

    void onClosed();

    void onTimeReached();

    void onNativeClicked(TaNativeInfo info);

    void onNativeShown(TaNativeInfo info);
}
