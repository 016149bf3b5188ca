// Stand-in for the Hisavana image load callback.
package image;

import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

public interface ImageCallback {
    void onSuccess(Object url, AdImage image);

    void onFailure(TaErrorCode error);
}
