// Stand-in for the Hisavana SDK's default-ad show record (not served): the shows of each creative in each code seat.
package com.cloud.hisavana.sdk;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdxShowRecorder {
    public static final AtomicBoolean initialized = new AtomicBoolean();
    public static final ConcurrentHashMap<String, Integer> shows = new ConcurrentHashMap<>();

    public static void recordShow(String adCreativeId, String codeSeatId) {
        initialized.set(true);
        shows.merge(codeSeatId + "_" + adCreativeId, 1, Integer::sum);
    }
}
