/*
 * Obtains an offline-utils object for AsyncAdTask, using the same context and w9 creator on each
 * route. There is no fallback value; the remote route calls AdCreator.createOfflineUtils, and the
 * local route instantiates a class by name through ModuleLoader, turns its binder into a creator
 * interface and asks that creator for the utils. On the local route, lookup failures,
 * RemoteException and a null creator all yield null.
 */
package app.mobileads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.internal.ads.sa;
import com.google.android.gms.internal.ads.ta;
import com.google.android.gms.internal.ads.ua;
import com.google.android.gms.internal.ads.va;
import com.google.android.gms.internal.ads.w9;

import module.ModuleLoader;
import wrapper.ValueWrapper;

public final class OfflineUtilsTask extends AsyncAdTask {
    public final Context context;
    public final w9 creator;

    public OfflineUtilsTask(Context context, w9 creator) {
        this.context = context;
        this.creator = creator;
    }

    @Override // app.mobileads.AsyncAdTask
    public final Object getFallbackValue() {
        // The fallback is null, the same value runLocal returns when it fails.
        return null;
    }

    @Override // app.mobileads.AsyncAdTask
    public final Object runWithRemote(AdCreator adCreator) {
        return adCreator.createOfflineUtils(new ValueWrapper(this.context), this.creator, 244410000);
    }

    @Override // app.mobileads.AsyncAdTask
    public final Object runLocal() {
        va utilsCreator;
        Context context = this.context;
        ValueWrapper wrappedContext = new ValueWrapper(context);
        try {
            try {
                IBinder binder = (IBinder) ModuleLoader.forContext(context).instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
                int stubValue = ua.a;
                // A null binder leaves utilsCreator null, so the call on it below throws
                // NullPointerException, which the outer catch turns into null.
                if (binder == null) {
                    utilsCreator = null;
                } else {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                    utilsCreator = queryLocalInterface instanceof va ? (va) queryLocalInterface : new ta(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
                }
            } catch (Exception e) {
                // Any instantiation or lookup exception is wrapped in zzr, so the outer catch
                // returns null for it too.
                throw new zzr(e);
            }
            sa utils = ((ta) utilsCreator).i3(wrappedContext, this.creator);
            return utils;
        } catch (zzr | RemoteException | NullPointerException e) {
            // a failed lookup or creation yields no utils
            return null;
        }
    }
}
