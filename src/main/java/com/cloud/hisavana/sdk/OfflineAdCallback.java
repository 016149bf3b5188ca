/*
 * Receives a string of per-creative rejection codes and the ads accepted by an offline lookup.
 */
package com.cloud.hisavana.sdk;

import java.util.ArrayList;

public interface OfflineAdCallback {
    void onResult(String reason, ArrayList list);
}
