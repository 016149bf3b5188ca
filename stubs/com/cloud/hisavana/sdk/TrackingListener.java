// Stand-in for the Hisavana SDK's tracking callback (not served): the result of one tracking request.
package com.cloud.hisavana.sdk;

public interface TrackingListener {
    void onSuccess();

    void onFailure(int code);
}
