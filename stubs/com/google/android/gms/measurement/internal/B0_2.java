// Stand-in for an SDK result task: hands the result to its callback; or the Hisavana SDK's close report, an analytics event of an ad's close;
// kind 19 hands an error to an OrientationHelper.
package com.google.android.gms.measurement.internal;

public class B0_2 implements Runnable {
    public final int a;
    public final results.ResultCallback b;
    public final Object c;

    public B0_2(int kind, results.ResultCallback callback, Object result) {
        a = kind;
        b = callback;
        c = result;
    }

    public B0_2(int kind, com.cloud.hisavana.sdk.data.bean.response.AdsDTO ad, Integer closeType) {
        a = kind;
        b = null;
        c = new Object[] {ad, closeType};
    }

    public B0_2(app.util.OrientationHelper target, int kind, Object error, boolean unused) {
        a = kind;
        b = null;
        c = new Object[] {target, error};
    }

    @Override
    public void run() {
        if (a == 19) {
            Object[] args = (Object[]) c;
            ((app.util.OrientationHelper) args[0]).onError((com.cloud.hisavana.sdk.common.constant.TaErrorCode) args[1]);
            return;
        }
        if (b != null) {
            b.onResult(c);
            return;
        }
        Object[] close = (Object[]) c;
        com.cloud.hisavana.sdk.data.bean.response.AdsDTO ad = (com.cloud.hisavana.sdk.data.bean.response.AdsDTO) close[0];
        if (ad == null) return;
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("ad_creative_id", ad.getAdCreativeId());
        bundle.putString("code_seat_id", ad.getCodeSeatId());
        if (close[1] != null) bundle.putInt("close_type", (Integer) close[1]);
        new event.EventBuilder("ad_close", 8765).setParams(bundle).send();
    }
}
