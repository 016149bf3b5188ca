// Stand-in for the Hisavana SDK's image-load callback (not served): a material download's image or its error.
package loader;

import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

public class AdLoadCallback extends callback.AdLoadCallback {
    public AdLoadCallback(int kind) {
        super(kind);
    }

    public void onImageDownloaded(int index, AdImage image) {
    }

    public void onError(TaErrorCode error) {
    }

    @Override
    public void onRequestSuccess(int code, AdImage image) {
        onImageDownloaded(code, image);
    }

    @Override
    public void onRequestError(TaErrorCode errorCode) {
        onError(errorCode);
    }
}
