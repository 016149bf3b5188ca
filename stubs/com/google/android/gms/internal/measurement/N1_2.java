// Stand-in under a shortened name (not served): the Hisavana cloud-config provider's address (b) and the seats it
// holds; ExoPlayer's event dispatcher with the listener it calls (c).
package com.google.android.gms.internal.measurement;

import android.database.Cursor;
import android.net.Uri;

import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class N1_2 {
    public Uri b;
    public Object c;

    public N1_2() {
    }

    public N1_2(Object c) {
        this.c = c;
    }

    /** The seat of the id in the stored cloud config, or null. */
    public ConfigCodeSeatDTO find(String id) {
        try (Cursor cursor = com.google.firebase.b_2.t().getContentResolver().query(b, null, null, null, null)) {
            if (id == null || cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            List<ConfigCodeSeatDTO> seats = com.google.firebase.b_2.q(cursor.getString(cursor.getColumnIndexOrThrow("CloudConfig")),
                    new TypeToken<List<ConfigCodeSeatDTO>>() {}.getType());
            for (ConfigCodeSeatDTO seat : seats == null ? new ArrayList<ConfigCodeSeatDTO>() : seats) {
                if (seat != null && id.equals(seat.getCodeSeatId())) {
                    return seat;
                }
            }
            return null;
        }
    }
}
