// Stand-in under a shortened name (not served): the Hisavana code-seat config store (the cloud config's seats, kept
// through the SDK's content provider, in c); ExoPlayer's event dispatcher with the listener it calls (c); the Hisavana load-error task, telling the app's listener.
package com.google.android.gms.internal.measurement;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.cloud.hisavana.sdk.AdContentProvider;
import com.cloud.hisavana.sdk.common.util.SdkUtil;
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import reflect.TypeToken;

public class N1_2 implements Runnable {
    private listener.AdListenerBase listener;
    private com.cloud.hisavana.sdk.common.constant.TaErrorCode error;

    public N1_2(listener.AdListenerBase listener, int kind, com.cloud.hisavana.sdk.common.constant.TaErrorCode error, boolean flag) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        listener.onLoadError(error);
    }

    /** The provider's cloud-config table. */
    public Uri b = AdContentProvider.configUri();
    /** Seats by code seat id. */
    public Object c = new ConcurrentHashMap<String, ConfigCodeSeatDTO>();
    private volatile boolean initialized;

    public N1_2() {
    }

    public N1_2(Object c) {
        this.c = c;
    }

    @SuppressWarnings("unchecked")
    private ConcurrentHashMap<String, ConfigCodeSeatDTO> seats() {
        return (ConcurrentHashMap<String, ConfigCodeSeatDTO>) c;
    }

    /** Whether the cloud config has been read. */
    public boolean o() {
        return initialized;
    }

    /** The seat of id, reading the stored config first when none is held. */
    public ConfigCodeSeatDTO i(String id) {
        if (seats().isEmpty()) {
            k();
        }
        return id == null ? null : seats().get(id);
    }

    /** The seat of the id in the stored cloud config, or null. */
    public ConfigCodeSeatDTO find(String id) {
        return i(id);
    }

    /** Reads the stored config into the seat map. */
    public void k() {
        try (Cursor cursor = com.google.firebase.b_2.t().getContentResolver().query(b, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                List<ConfigCodeSeatDTO> seats = com.google.firebase.b_2.q(
                        cursor.getString(cursor.getColumnIndexOrThrow("CloudConfig")),
                        new TypeToken<List<ConfigCodeSeatDTO>>() {}.getType());
                if (seats != null) {
                    for (ConfigCodeSeatDTO seat : seats) {
                        if (seat != null && seat.getCodeSeatId() != null) seats().put(seat.getCodeSeatId(), seat);
                    }
                }
                initialized = true;
            }
        }
    }

    /** The stored state of a seat; a seat without a date starts its day now. */
    public ConfigCodeSeatDTO f(ConfigCodeSeatDTO seat) {
        if (TextUtils.isEmpty(seat.getDate())) {
            seat.setDate(String.valueOf(SdkUtil.toDateValue(System.currentTimeMillis())));
        }
        return seat;
    }

    /** Marks the config as read. */
    public void markInitialized() {
        initialized = true;
    }

    /** Counts one more show of a seat and keeps it. */
    public void markImpression(String id) {
        ConfigCodeSeatDTO seat = id == null ? null : seats().get(id);
        if (seat == null) return;
        seat.setCurrentShowTimes(seat.getCurrentShowTimes() + 1);
        seat.setLastShowAdTime(System.currentTimeMillis());
        save();
    }

    /** Writes the held seats back through the provider. */
    public void save() {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("CloudConfig", com.google.firebase.b_2.E(new ArrayList<>(seats().values())));
        com.google.firebase.b_2.t().getContentResolver().update(b, values, null, null);
    }
}
