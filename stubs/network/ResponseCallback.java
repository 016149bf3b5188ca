// Stand-in for the Hisavana SDK's parsed-response callback (not served): hears a request's answer as a bean, or its error.
package network;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

public abstract class ResponseCallback<T> {
    public final Object tag;

    public ResponseCallback(Object tag) {
        this.tag = tag;
    }

    public abstract void onResponse(int responseCode, T response);

    public abstract void onFailure(TaErrorCode error);
}
