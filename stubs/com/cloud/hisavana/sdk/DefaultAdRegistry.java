// Stand-in for the Hisavana SDK's default-ad registry (not served): default ads by code seat.
package com.cloud.hisavana.sdk;

import java.util.concurrent.ConcurrentHashMap;

public final class DefaultAdRegistry {
    public static final ConcurrentHashMap cache = NativeAdHolder.instance;
}
