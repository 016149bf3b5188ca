/*
 * Runs as a task that merges a freshly received code seat list with the seats already cached in
 * CodeSeatStore. For each incoming seat whose id matches a cached one, it copies the locally
 * tracked counters and timestamps across, resetting the show count when the cached date is a day
 * or more away. It then refills the cache from the incoming list and writes the list through a
 * ContentResolver insert. Only when the insert result contains "true" does it queue a ConfigTask
 * of type 0 that applies the rest of the config.
 */
package com.cloud.hisavana.sdk;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Log;

import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;
import com.cloud.hisavana.sdk.data.bean.response.ConfigResponseBody;
import com.cloud.hisavana.sdk.data.bean.response.ConfigTotalDTO;
import com.google.android.gms.internal.measurement.N1_2;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class CloudProviderWriter implements Runnable {

    public final CloudConfigManager owner;

    public final ConfigResponseBody responseBody;

    public final ConfigTotalDTO totalDto;

    public CloudProviderWriter(
            CloudConfigManager owner,
            final ConfigResponseBody responseBody,
            final ConfigTotalDTO totalDto
    ) {
        this.owner = owner;
        this.responseBody = responseBody;
        this.totalDto = totalDto;
    }

    @Override public final void run() {
        N1_2 seatStore = CodeSeatStore.instance;
        List<ConfigCodeSeatDTO> seats = this.responseBody.getData().getCodeSeats();

        boolean wrote = false;

        seatStore.getClass();

        // A null or empty incoming list skips both merging and writing, so wrote stays false and
        // no ConfigTask is queued.
        if (seats != null && !seats.isEmpty()) {
            ConcurrentHashMap seatCache = (ConcurrentHashMap) seatStore.c;

            if (seatCache.isEmpty()) {
                seatStore.k();
            }
            try {
                Collection cachedSeats = seatCache.values();
                long nowMs = System.currentTimeMillis();
                if (cachedSeats != null) {
                    // carry the locally tracked state of each known seat over to the new config
                    for (ConfigCodeSeatDTO seat : seats) {
                        if (seat == null) {
                            continue;
                        }
                        for (Object o : cachedSeats) {
                            final ConfigCodeSeatDTO cached =
                                    (ConfigCodeSeatDTO) o;
                            // Seats match on codeSeatId through TextUtils.equals, so two null ids
                            // also match; the inner loop stops at the first match.
                            if (cached != null &&
                                    TextUtils.equals(seat.getCodeSeatId(), cached.getCodeSeatId())
                            ) {
                                ConfigCodeSeatDTO stored = seatStore.f(cached);
                                // A null stored entry or a date that is not a plain long string
                                // throws here; the catch below then abandons the whole merge and
                                // write.
                                long cachedDateMs =
                                        Long.parseLong(stored.getDate());

                                // The window is 86,400,000 ms, and Math.abs makes a stored date in
                                // the future count too. Example: stored 1,000 with now 86,401,000
                                // differs by exactly 86,400,000, so the show count resets to 0;
                                // with stored 86,400,999 the stored count and date are kept.
                                if (Math.abs(nowMs - cachedDateMs) >= 24 * 60 * 60 * 1000) {
                                    seat.setCurrentShowTimes(0);
                                    seat.setDate(String.valueOf(com.cloud.hisavana.sdk.common.util.SdkUtil.toDateValue(nowMs)));

                                } else {
                                    seat.setDate(stored.getDate());
                                    seat.setCurrentShowTimes(stored.getCurrentShowTimes());
                                }

                                seat.setLastRequestAdTime(stored.getLastRequestAdTime());
                                seat.setAdRequestFail(stored.isAdRequestFail());
                                seat.setLastShowAdTime(stored.getLastShowAdTime());
                                seat.setAdRequestVer(stored.getAdRequestVer());
                                seat.setLocalOfflineAdCacheCount(stored.getLocalOfflineAdCacheCount());
                                break;
                            }
                        }
                    }

                    // Clearing drops seats that are absent from the new list, so the cache ends up
                    // holding only the incoming seats.
                    seatCache.clear();
                }

                for (ConfigCodeSeatDTO seat : seats) {
                    if (seat != null && seatCache != null) {
                        // Keyed by codeSeatId: a later seat with a repeated id replaces an earlier
                        // one, and a null id makes put throw, which the catch logs.
                        seatCache.put(seat.getCodeSeatId(), seat);
                    }
                }

                ContentResolver resolver =
                        com.google.firebase.b_2.
                                t().getContentResolver();

                ContentValues values =
                        new ContentValues();

                values.put("CloudConfig",
                        com.google.firebase.b_2.
                                E(seats));

                // A null insert result throws on toString and is caught, leaving wrote false.
                String result = resolver.insert(seatStore.b, values).toString();

                if (result.contains("true")) {
                    wrote = true;
                }
            } catch (Exception e) {

                AdSdkLogger.getInstance().logError("CloudProviderManager",
                       Log.getStackTraceString(e));
            }
        }

        // Config application runs as a separate task only after a successful write, with this
        // writer as its payload.
        if (wrote) {
            ConfigTask task = new ConfigTask(this, 0);
            app.result.EventDispatcher.instance.execute(task);
        }
    }

}
