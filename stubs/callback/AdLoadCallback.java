// Stand-in for the Hisavana SDK's download callback (not served): hears a material download's result.
package callback;

import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

public class AdLoadCallback {
    public final int kind;

    public AdLoadCallback() {
        this(0);
    }

    public AdLoadCallback(int kind) {
        this.kind = kind;
    }

    public void onRequestSuccess(int code, AdImage image) {
    }

    public void onRequestError(TaErrorCode errorCode) {
    }

    /** The image loader's result: a code and its data. */
    public void onResult(int code, Object data) {
    }
}
