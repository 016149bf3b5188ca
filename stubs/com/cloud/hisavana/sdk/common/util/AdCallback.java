// Stand-in for the Hisavana SDK's material callback (not served): whether an ad's materials are ready.
package com.cloud.hisavana.sdk.common.util;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

public interface AdCallback {
    void onSuccess();

    void onError(TaErrorCode errorCode);
}
