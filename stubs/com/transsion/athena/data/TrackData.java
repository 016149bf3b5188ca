// Stand-in for the Athena analytics SDK's event data: named values.
package com.transsion.athena.data;

import android.os.Bundle;

public class TrackData {
    public final Bundle values;

    public TrackData() {
        this(new Bundle());
    }

    public TrackData(Bundle values) {
        this.values = values;
    }

    public TrackData add(String key, String value) {
        values.putString(key, value);
        return this;
    }
}
