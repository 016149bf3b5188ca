// Stand-in for the Hisavana SDK's error code (not served): a code and its message.
package com.cloud.hisavana.sdk.common.constant;

public class TaErrorCode {
    public static final TaErrorCode ERROR_AD_DATA_IS_NULL = new TaErrorCode(10004, "ad data is null");

    public final int errorCode;
    public final String errorMessage;

    public TaErrorCode(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
