// Stand-in for the Hisavana ad loader: the last error reported to it.
package ads;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

public class AdLoader {
    public TaErrorCode lastError;

    public void reportError(TaErrorCode error) {
        lastError = error;
    }
}
