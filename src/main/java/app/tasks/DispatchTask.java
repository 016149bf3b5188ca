/*
 * Runs one deferred action per instance, and run() picks it by the integer classId. The four
 * Object fields hold that action's arguments, and each branch casts them to the types it expects.
 * The two generic constructors take the fields in different orders, while the two typed
 * constructors fix classId at 9 or 14. Branch 9 builds a second DispatchTask with classId 13 and
 * passes it to the measurement client's M, so one task can queue another. Any classId without its
 * own branch falls through to the final holder-closing code.
 */
package app.tasks;

import app.mobileads.AdRequestData;

import loaders.AppOpenLoader;

import androidx.work.impl.model.WorkProgressDao;

import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;

import jobs.JobTask;
import jobs.ProgressUpdater;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.OutlinedHelpers;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.utils.futures.i_2;
import androidx.work.m_2;

import app.util.OrientationHelper;
import app.utils.NativeAdHolder;
import app.wrap.WrapperAdapter;

import callbacks.CallbackTask;

import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.nonagon.signalgeneration.H;
import com.google.android.gms.ads.nonagon.signalgeneration.k_2;
import com.google.android.gms.ads.nonagon.signalgeneration.n_2;
import com.google.android.gms.ads.nonagon.signalgeneration.y_2;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.r;
import com.google.android.gms.internal.ads.Eb;
import com.google.android.gms.internal.ads.Ja;
import com.google.android.gms.internal.ads.Jf;
import com.google.android.gms.internal.ads.Lj;
import com.google.android.gms.internal.ads.Na;
import com.google.android.gms.internal.ads.R8;
import com.google.android.gms.internal.ads.qk;
import com.google.android.gms.internal.ads.uk;
import com.google.android.gms.internal.ads.zb;
import com.google.android.gms.internal.ads.zzbyy;
import com.google.android.gms.internal.measurement.S;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.C_2;
import com.google.android.gms.measurement.internal.R0_2;
import com.google.android.gms.measurement.internal.g0_2;
import com.google.android.gms.measurement.internal.l1_2;
import com.google.android.gms.measurement.internal.n1_2;
import com.google.android.gms.measurement.internal.t1_2;
import com.google.android.gms.measurement.internal.y0_2;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzo;

import com.welroto.image.to.pdf.admob.AppOpenCallback;

import com.google.android.gms.dynamic.ObjectWrapper;

import menu.CascadingPopup;
import menu.MenuContainer;
import menu.MenuEntry;
import menu.OpenMenu;

import io.grpc.a0_2;
import io.grpc.internal.C0_2;
import io.grpc.internal.ClientStreamListener;
import io.grpc.internal.Y1_2;
import io.grpc.internal.Z1_2;
import io.grpc.internal.a2_2;
import io.grpc.internal.w_2;

import java.io.File;
import java.util.ArrayDeque;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import queries.QueryInfoListener;

import androidx.room.RoomDatabase;

import threading.UiThread;

// Runs one of several deferred actions; classId selects which one and how the arguments are read.
final public class DispatchTask implements java.lang.Runnable {
    /**
     * Argument slots with no fixed meaning: each run() branch reads them in its own order, so a
     * caller must put each value in the slot that the matching branch casts.
     */
    public final Object source;
    public final Object payload;
    public final Object extra;
    public final Object target;
    /**
     * Selects the branch in run(). The values 0 to 19 have their own code, and any other value
     * runs the holder-closing code at the end of run().
     */
    public final int classId;

    /**
     * Takes the slots in declaration order: source, payload, extra, target.
     */
    public DispatchTask(Object source, Object payload, Object extra, Object target, int classId) {
        this.classId = classId;
        this.source = source;
        this.payload = payload;
        this.extra = extra;
        this.target = target;
    }

    // The flag only selects this argument order, with the target first.
    public DispatchTask(Object target, Object source, Object payload, Object extra, int classId, boolean targetFirst) {
        this.classId = classId;
        this.target = target;
        this.source = source;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Puts the service in target, the receiver in source, the app id in payload and the event in
     * extra, which is the layout branch 9 casts back.
     */
    public DispatchTask(AppMeasurementDynamiteService service, S receiver, zzbf event, String appId) {
        this.classId = 9;
        this.source = receiver;
        this.extra = event;
        this.payload = appId;
        this.target = service;
    }

    /**
     * Puts the listener in target, origin in payload, the event name in source and params in
     * extra, which is the layout branch 14 reads.
     */
    public DispatchTask(n1_2 listener, String origin, String eventName, Bundle params) {
        this.classId = 14;
        this.payload = origin;
        this.source = eventName;
        this.extra = params;
        this.target = listener;
    }

    @Override
    final public void run() {

        int classid = this.classId;
        // Branch 6 stores worker progress inside an outer transaction. It completes the future
        // with null on success or with the thrown error on failure, and the finally ends the
        // transaction on every path.
        if (classid == 6) {
            i_2 future = (i_2) this.extra;
            UUID workSpecId = (UUID) this.source;
            String workSpecIdStr = workSpecId.toString();
            m_2 logger = m_2.g();
            String tag = ProgressUpdater.TAG;
            String msg = "Updating progress for ".concat(String.valueOf(workSpecId));
            androidx.work.e_2 data = (androidx.work.e_2) this.payload;
            logger.d(tag, msg + " (" + data + ")");
            ProgressUpdater updater = (ProgressUpdater) this.target;
            // Both locals point at the same database: the RoomDatabase-typed one begins the outer
            // transaction, and the finally ends it through the other.
            RoomDatabase localdb = updater.workDatabase;
            WorkDatabase workDatabase = updater.workDatabase;
            localdb.beginTransaction();
            try {
                WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecIdStr);
                // A missing spec is turned into an IllegalStateException inside the try, so the
                // catch below fails the future with it instead of letting it leave run().
                if (workSpec == null) {
                    throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                } else {
                    // Only a spec in the RUNNING state gets a progress row. In any other state the
                    // update is dropped with a warning, but the future still completes with null.
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        WorkProgress progress = new WorkProgress(workSpecIdStr, data.data);
                        WorkProgressDao workProgressDao = workDatabase.workProgressDao();
                        RoomDatabase localdb1 = (WorkDatabase_Impl) workDatabase;
                        // The insert runs in a transaction nested inside the outer one, so on
                        // Android's SQLite the row is kept only if the outer transaction is also
                        // marked successful.
                        localdb1.assertNotSuspendingTransaction();
                        localdb1.beginTransaction();
                        try {
                            workProgressDao.insert(progress);
                            localdb1.setTransactionSuccessful();
                        } finally {
                            localdb1.endTransaction();
                        }
                    } else {
                        m_2.g().k(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecIdStr + ") is not in a RUNNING state.");
                    }
                    future.j(null);
                    workDatabase.setTransactionSuccessful();
                }
            } catch (Throwable th) {
                m_2 errorLogger = m_2.g();
                String tag1 = ProgressUpdater.TAG;
                // Every failure, including the missing-spec exception, is logged and handed to the
                // future through k instead of being rethrown.
                errorLogger.f(tag1, "Error updating Worker progress", th);
                future.k(th);
            } finally {
                // Ends the outer transaction whether or not it was marked successful. An unmarked
                // transaction is rolled back, which discards the nested insert.
                workDatabase.endTransaction();
            }
            
        } else if (classid == 17) {
            ((io.grpc.internal.a_2) this.target).b((io.grpc.g0_2) this.source, (ClientStreamListener.RpcProgress) this.payload, (a0_2) this.extra);
        } else {
            // Branches 18 and 19 share this variable. Both forward the source, payload and extra
            // arguments to d on a stream object reached through the target: branch 18 through
            // field b of a Jf, branch 19 through field u of a C0_2, after first setting its z
            // flag.
            w_2 streamBase;
            if (classid == 18) {
                streamBase = (w_2) ((Jf) this.target).b;
                streamBase.d((io.grpc.g0_2) this.source, (ClientStreamListener.RpcProgress) this.payload, (a0_2) this.extra);
            } else if (classid == 19) {
                C0_2 transport = (C0_2) this.target;
                transport.z = true;
                streamBase = transport.u;
                streamBase.d((io.grpc.g0_2) this.source, (ClientStreamListener.RpcProgress) this.payload, (a0_2) this.extra);
            } else if (classid == 0) {
                Context context = (Context) this.source;
                String adUnitId = (String) this.payload;
                NativeAdHolder requestHolder = (NativeAdHolder) this.extra;
                AppOpenCallback callback = (AppOpenCallback) this.target;
                // An IllegalStateException from building or starting the load is caught and passed
                // with an ad-type label to Na.a(context).b, so it does not leave run().
                try {
                    AdRequestData request = requestHolder.request;
                    // Branches 0 and 1 build the same loader; they differ only in the integer
                    // argument, 3 here and 1 there, and in the callback type.
                    AppOpenLoader loader = new AppOpenLoader(context, adUnitId, request, 3, callback);
                    loader.load();
                } catch (IllegalStateException e) {
                    Na.a(context).b("AppOpenAd.load", e);
                }
            } else if (classid == 1) {
                Context context = (Context) this.source;
                String adUnitId = (String) this.payload;
                NativeAdHolder requestHolder = (NativeAdHolder) this.extra;
                qk callback = (qk) this.target;
                try {
                    AdRequestData request = requestHolder.request;
                    AppOpenLoader loader = new AppOpenLoader(context, adUnitId, request, 1, callback);
                    loader.load();
                } catch (IllegalStateException e) {
                    Na.a(context).b("AppOpenAd.load", e);
                }
            } else if (classid == 2) {
                Context context = (Context) this.source;
                String adUnitId = (String) this.payload;
                NativeAdHolder requestHolder = (NativeAdHolder) this.extra;
                JsonTreeBase callback = (JsonTreeBase) this.target;
                try {
                    R8 interstitialLoader = new R8(context, adUnitId);
                    AdRequestData request = requestHolder.request;
                    interstitialLoader.d(request, callback);
                } catch (IllegalStateException e) {
                    Na.a(context).b("InterstitialAd.load", e);
                }
            } else if (classid == 3) {
                NativeAdHolder requestHolder = (NativeAdHolder) this.extra;
                AdFormat format = (AdFormat) this.payload;
                Context context = (Context) this.source;
                AdRequestData adRequest = requestHolder.request;
                Ja queryInfoLoader = new Ja(context, 0, format, adRequest);
                QueryInfoListener queryRequest = (QueryInfoListener) this.target;
                queryInfoLoader.j(queryRequest);
            } else if (classid == 4) {
                Context context = (Context) this.source;
                String adUnitId = (String) this.payload;
                NativeAdHolder requestHolder = (NativeAdHolder) this.extra;
                JsonTreeBase callback = (JsonTreeBase) this.target;
                try {
                    zb rewardedLoader = new zb(context, adUnitId);
                    AdRequestData request = requestHolder.request;
                    rewardedLoader.c(request, callback);
                } catch (IllegalStateException e) {
                    Na.a(context).b("RewardedAd.load", e);
                }
            } else if (classid == 5) {
                Context context = (Context) this.source;
                String adUnitId = (String) this.payload;
                NativeAdHolder requestHolder = (NativeAdHolder) this.extra;
                uk rewardedInterstitialLoadCallback = (uk) this.target;
                try {
                    Eb rewardedInterstitialLoader = new Eb(context, adUnitId);
                    AdRequestData request = requestHolder.request;
                    rewardedInterstitialLoader.b(request, rewardedInterstitialLoadCallback);
                } catch (IllegalStateException e) {
                    Na.a(context).b("RewardedInterstitialAd.load", e);
                }
            } else if (classid == 7) {
                n_2 instance = (n_2) this.source;
                String serviceName = (String) this.payload;
                k_2 signalCallback = (k_2) this.extra;
                zzbyy signalRequest = (zzbyy) this.target;
                y_2 cache = instance.b;
                cache.e();
                boolean contains;
                // Membership in cache.a is read while holding the cache.d monitor, so the check
                // uses the same lock as other code that synchronizes on cache.d.
                synchronized (cache.d) {
                    contains = cache.a.contains(serviceName);
                }
                boolean disabled;
                if (!contains) {
                    disabled = instance.b();
                    if (!disabled) {
                        Context context = instance.a;
                        signalCallback.x3(ObjectWrapper.wrap(context), signalRequest, null);
                    }
                }
            } else if (classid == 8) {
                H collector = (H) this.source;
                Lj params = (Lj) this.payload;
                collector.d(params, (ArrayDeque) this.extra, "to");
                collector.d(params, (ArrayDeque) this.target, "of");
            } else if (classid == 9) {
                AppMeasurementDynamiteService delegate = (AppMeasurementDynamiteService) this.target;
                R0_2 measurement = OutlinedHelpers.checkedServiceClient(delegate.a);
                OrientationHelper orientationHelper = measurement.C();
                int availability = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(((g0_2) orientationHelper.delegate).a, 12451000);
                S receiver = (S) this.source;
                if (availability != 0) {
                    String level = "Not bundling data. Service unavailable or out of date";
                    measurement.zzj().j.g(level);
                    measurement.C().deliverBytes(receiver, new byte[0]);
                } else {
                    zzbf event = (zzbf) this.extra;
                    String appId = (String) this.payload;
                    // Uses the target-first constructor, so measurement becomes target, event
                    // becomes source, appId becomes payload and receiver becomes extra, which is
                    // exactly the layout branch 13 casts.
                    DispatchTask runnable = new DispatchTask(measurement, event, appId, receiver, 13, false);
                    measurement.M(runnable);
                }
            } else if (classid == 10) {
                AtomicReference reference = (AtomicReference) this.source;
                String name = (String) this.payload;
                String string = (String) this.extra;
                y0_2 serviceHost = (y0_2) this.target;
                R0_2 helper = OutlinedHelpers.checkedServiceClient((g0_2) serviceHost.a);
                zzo options = helper.W(false);
                JobTask task = new JobTask(helper, reference, name, string, options, 4);
                helper.M(task);
            } else if (classid == 11) {
                String value = (String) this.payload;
                String name = (String) this.extra;
                S receiver = (S) this.source;
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) this.target;
                R0_2 helper = OutlinedHelpers.checkedServiceClient(service.a);
                zzo options = helper.W(false);
                JobTask task = new JobTask(helper, value, name, options, receiver, 5);
                helper.M(task);
            } else if (classid == 12) {
                AtomicReference atomicReference = (AtomicReference) this.source;
                // The whole branch holds the reference's monitor, which makes the notify in
                // finally legal. That notify wakes a thread waiting on the same reference on every
                // path: success, no connection or RemoteException.
                synchronized (atomicReference) {
                    try {
                        R0_2 measurement = (R0_2) this.target;
                        C_2 service = measurement.d;
                        // Without a service connection, the branch logs and leaves the reference
                        // unchanged, so the waiting thread wakes to its previous value.
                        if (service == null) {
                            String level = "Failed to get trigger URIs; not connected to service";
                            measurement.zzj().f.g(level);
                        } else {
                            Bundle bundle = (Bundle) this.extra;
                            AtomicReference atomicReference1 = (AtomicReference) this.source;
                            zzo options = (zzo) this.payload;
                            // The result of A is stored in the reference before V runs, so it is
                            // already visible when notify fires.
                            atomicReference1.set(service.A(bundle, options));
                            ((R0_2) this.target).V();
                        }
                    } catch (RemoteException e) {
                        String message = "Failed to get trigger URIs; remote exception";
                        ((R0_2) this.target).zzj().f.f(e, message);
                    } finally {
                        AtomicReference atomicReference1 = (AtomicReference) this.source;
                        atomicReference1.notify();
                    }
                }
            } else if (classid == 13) {
                S receiver = (S) this.extra;
                R0_2 runnable = (R0_2) this.target;
                byte[] byte1 = null;
                try {
                    C_2 service = runnable.d;
                    if (service == null) {
                        String msg = "Discarding data. Failed to send event to service to bundle";
                        runnable.zzj().f.g(msg);
                    } else {
                        zzbf event = (zzbf) this.source;
                        byte1 = service.l3(event, (String) this.payload);
                        runnable.V();
                    }
                } catch (RemoteException e) {
                    String msg = "Failed to send event to the service to bundle";
                    runnable.zzj().f.f(e, msg);
                } finally {
                    OrientationHelper helper = runnable.C();
                    helper.deliverBytes(receiver, byte1);
                }
            } else if (classid == 14) {
                String eventName = (String) this.source;
                Bundle bundle = (Bundle) this.extra;
                String origin = (String) this.payload;
                n1_2 listener = (n1_2) this.target;
                t1_2 helper = ((l1_2) listener.b).a0();
                l1_2 measurement = listener.b;
                measurement.zzb();
                long value = System.currentTimeMillis();
                String eventOrigin = "auto";
                zzbf event = helper.Q(eventName, bundle, eventOrigin, value, false);
                r.j(event);
                measurement.q(event, origin);
            } else if (classid == 15) {
                OpenMenu openMenu = (OpenMenu) this.source;
                if (openMenu != null) {
                    WrapperAdapter adapter = (WrapperAdapter) this.target;
                    CascadingPopup popup = (CascadingPopup) adapter.delegate;
                    popup.closeImmediately = true;
                    openMenu.menu.close(false);
                    CascadingPopup samePopup = (CascadingPopup) adapter.delegate;
                    samePopup.closeImmediately = false;
                }
                MenuEntry menuItem = (MenuEntry) this.payload;
                boolean enabled = menuItem.isEnabled();
                if (enabled) {
                    boolean hasSubMenu = menuItem.hasSubMenu();
                    if (hasSubMenu) {
                        MenuContainer menuContainer = (MenuContainer) this.extra;
                        menuContainer.performItemAction(menuItem, null, 4);
                    }
                }
            } else {
                // Branch 16 keeps a local ad's path as is and otherwise maps it through
                // DiskLruCacheUtil.d(4, path). It posts the path and its existence result to the
                // UI thread as a kind 15 CallbackTask wrapping this task, and the return skips the
                // holder code below.
                if (classid == 16) {
                    AdsDTO ad = (AdsDTO) this.source;
                    String filePath = (String) this.payload;
                    boolean fromLocal = ad.isFromLocal();
                    if (!fromLocal) {
                        filePath = DiskLruCacheUtil.d(4, filePath);
                    }
                    File file = new File(filePath);
                    boolean exists = file.exists();
                    UiThread.post(new CallbackTask(this, 15, filePath, exists));
                    return;
                }
                // Reached for every classId not matched above. Under the holder's lock, the
                // payload is closed only when the source's b field is 0. Because the removal from
                // holder.a sits in finally, the entry is removed even if close throws.
                a2_2 holder = (a2_2) this.target;
                synchronized (holder) {
                    if (((Y1_2) this.source).b == 0) {
                        try {
                            ((Z1_2) this.payload).close(this.extra);
                        } finally {
                            holder.a.remove((Z1_2) this.payload);
                            if (holder.a.isEmpty()) {
                                // When the last entry is gone, c is shut down and set to null, so
                                // the holder keeps no reference to the stopped object.
                                holder.c.shutdown();
                                holder.c = null;
                            }
                        }
                    }
                }
            }
        }
    }
}
