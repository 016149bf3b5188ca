// Stand-in for a Firebase measurement internal (analytics service, not served): its utilities.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicLong;

public class t1_2 extends MeasurementComponent {
    public final AtomicLong d = new AtomicLong();

    public t1_2(g0_2 core) {
        super(core);
    }

    public boolean E0(String appId, String debugAppId) {
        return !TextUtils.isEmpty(debugAppId) && debugAppId.equals(appId);
    }

    public long M0() {
        return 0L;
    }

    public boolean F0(String permission) {
        return ((g0_2) a).a.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean A0(String kind, String name) {
        if (name == null || name.isEmpty() || name.length() > 40 || !Character.isLetter(name.charAt(0))) {
            zzj().f.logValue(name, "Invalid " + kind);
            return false;
        }
        return true;
    }

    public static boolean k0(Context context) {
        return registered(context, "com.google.android.gms.measurement.AppMeasurementReceiver", false);
    }

    public static boolean C0(Context context) {
        return registered(context, "com.google.android.gms.measurement.AppMeasurementService", true);
    }

    private static boolean registered(Context context, String name, boolean service) {
        try {
            ComponentName component = new ComponentName(context, name);
            PackageManager pm = context.getPackageManager();
            return (service ? pm.getServiceInfo(component, 0) : pm.getReceiverInfo(component, 0)).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the app ids changed: the GMP app id, or the AdMob app id when neither has a GMP app id. */
    public static boolean q0(String gmpAppId, String storedGmpAppId, String adMobAppId, String storedAdMobAppId) {
        if (!TextUtils.isEmpty(gmpAppId) && !TextUtils.isEmpty(storedGmpAppId)) {
            return !gmpAppId.equals(storedGmpAppId);
        }
        if (TextUtils.isEmpty(gmpAppId) && TextUtils.isEmpty(storedGmpAppId)) {
            return !TextUtils.isEmpty(adMobAppId) && !adMobAppId.equals(storedAdMobAppId);
        }
        return true;
    }

    /** An event of the given name, parameters, origin and time. */
    public zzbf Q(String name, android.os.Bundle params, String origin, long timestamp, boolean checkOrigin) {
        return new zzbf(name, new zzbe(params), origin, timestamp);
    }
}
