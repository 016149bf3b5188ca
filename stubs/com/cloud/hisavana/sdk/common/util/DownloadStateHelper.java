// Stand-in for the Hisavana SDK's download state helper (not served): reports once every download of an ad is done.
package com.cloud.hisavana.sdk.common.util;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

public final class DownloadStateHelper {
    /** When the three downloads are done, the callback hears success if the main one succeeded, else the main-video error. */
    public static void notifyIfDone(boolean firstDone, boolean secondDone, boolean thirdDone, boolean mainSucceeded, AdCallback callback) {
        if (!firstDone || !secondDone || !thirdDone || callback == null) return;
        if (mainSucceeded) {
            callback.onSuccess();
        } else {
            callback.onError(TaErrorCode.MAIN_VIDEO_DOWNLOAD_FAIL_ERROR);
        }
    }
}
