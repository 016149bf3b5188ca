// Stand-in for the Hisavana SDK's response observer (not served): logs each ad response.
package observer;

import android.util.Log;

import com.cloud.hisavana.sdk.AdSdkLogger;

public final class ResponseObserver {
    public static void onResponse(Object response) {
        AdSdkLogger.getInstance().d(Log.DEBUG, "ssp_load", "response " + (response == null ? "null" : "received"));
    }
}
