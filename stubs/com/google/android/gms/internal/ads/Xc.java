// Stand-in for the Hisavana SDK's default-ad fill report under a shortened name (not served): an analytics event, logged.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.ArrayList;

import event.EventBuilder;

public final class Xc implements Runnable {
    public final ArrayList ads;
    public final String triggerId;
    public final String codeSeatId;
    public final long duration;
    public final int kind;

    public Xc(ArrayList ads, String triggerId, String codeSeatId, long duration, int kind) {
        this.ads = ads;
        this.triggerId = triggerId;
        this.codeSeatId = codeSeatId;
        this.duration = duration;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putString("trigger_id", triggerId);
        bundle.putString("code_seat_id", codeSeatId);
        bundle.putLong("fill_time", duration);
        bundle.putInt("ad_count", ads.size());
        new EventBuilder("ssp_ad_request_default", 8765).setParams(bundle).send();
    }
}
