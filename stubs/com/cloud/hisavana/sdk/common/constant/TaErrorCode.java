// Stand-in for the Hisavana SDK's error code (not served): a code and its message, and the codes the SDK raises.
package com.cloud.hisavana.sdk.common.constant;

public class TaErrorCode {
    public static final TaErrorCode ERROR_AD_DATA_IS_NULL = new TaErrorCode(10004, "ad data is null");
    public static final TaErrorCode ERROR_PLACEMENT_ID_MISMATCH = new TaErrorCode(4003, "placement id mismatch");
    public static final TaErrorCode ERROR_AD_TYPE_MISMATCH = new TaErrorCode(4004, "ad type mismatch");
    public static final TaErrorCode ERROR_ADS_ARE_FILTERED = new TaErrorCode(4005, "ads are filtered");
    public static final TaErrorCode ERROR_AD_IMPRESSION_LIMIT = new TaErrorCode(4006, "ad impression limit");
    public static final TaErrorCode ERROR_NETWORK_NOT_CONNECTED = new TaErrorCode(4007, "network not connected");
    public static final TaErrorCode ERROR_TAKE_AD_FAILED = new TaErrorCode(4008, "take ad failed");
    public static final TaErrorCode ERROR_AD_UNIT_CONFIG_IS_EMPTY = new TaErrorCode(4011, "ad unit config is empty");
    public static final TaErrorCode ERROR_AD_MATERIAL_TAKE_FAILED = new TaErrorCode(4012, "ad material take failed");
    public static final TaErrorCode ERROR_STORE_MATERIAL_TAKE_FAILED = new TaErrorCode(4013, "store material take failed");
    public static final TaErrorCode ERROR_ZIP_MATERIAL_DECOMPRESS_FAILED = new TaErrorCode(4014, "zip material decompress failed");
    public static final TaErrorCode NO_MAIN_VIDEO_DATA_ERROR = new TaErrorCode(5001, "no main video data");
    public static final TaErrorCode MATERIAL_TYPE_IS_NOT_VIDEO_ERROR = new TaErrorCode(5002, "material type is not video");
    public static final TaErrorCode MAIN_VIDEO_DOWNLOAD_FAIL_ERROR = new TaErrorCode(5003, "main video download failed");

    public final int errorCode;
    public final String errorMessage;

    public TaErrorCode(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }

    @Override
    public String toString() {
        return "TaErrorCode{" + errorCode + ", " + errorMessage + "}";
    }
}
