// Stand-in for the Hisavana SDK's trigger id (not served): a new id for each load.
package com.cloud.hisavana.sdk.common.util;

import java.util.UUID;

public final class TimeUtil {
    public static String createTriggerId() {
        return System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8);
    }
}
