package ads.click;

import app.mobileads.AdViewHost;
import app.mobileads.ClientRegistry;
import app.mobileads.AdSdkFlags;

import adcore.AdDebugLog;
import adcore.AdPreferences;
import adcore.OverlayBackgroundLoader;
import adcore.TriggerReceiver;

import app.runtime.InsetsBounds;
import app.runtime.SignalResult;
import app.runtime.StringPreference;

import app.delivery.HealthMonitor;
import app.result.LogWriter;
import app.result.TaskExecutor;

import adlog.AdLog;
import apimanager.ApiConnection;
import apimanager.ApiKey;
import apimanager.ApiManager;
import apimanager.SignInCoordinator;
import connection.ConnectionCallbacks;
import constraints.ConstraintController;
import executor.SerialExecutor;
import com.google.android.gms.common.wrappers.InstantApps;
import com.google.android.gms.common.wrappers.Wrappers;
import logging.LevelLogger;
import recreate.ActivityRecreator;
import recreate.LifecycleCheckCallbacks;
import scheduling.WorkScheduler;
import signals.SignalsCallback;
import tasks.ServiceTask;
import threads.ThreadCheck;
import trackers.ConstraintTracker;
import ui.ToastHelper;
import views.AdContainerView;
import work.WorkItem;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.view.c0_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil;
import com.cloud.hisavana.sdk.AdSdkLogger;
import com.cloud.hisavana.sdk.AdxRequestHolder;
import com.cloud.hisavana.sdk.OfflineAdManager;
import com.cloud.hisavana.sdk.OfflineAdRunnable;
import com.cloud.hisavana.sdk.TrackingListener;
import com.cloud.hisavana.sdk.common.bean.DiskTrackingBean;
import com.cloud.hisavana.sdk.common.util.AdUtils;
import com.cloud.hisavana.sdk.common.util.FileUtils;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;
import com.google.android.gms.ads.nonagon.signalgeneration.t_2;
import com.google.android.gms.ads.nonagon.signalgeneration.y_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.B6;
import com.google.android.gms.internal.ads.E4_2;
import com.google.android.gms.internal.ads.Hp;
import com.google.android.gms.internal.ads.Nj;
import com.google.android.gms.internal.ads.W6;
import com.google.android.gms.internal.ads.ec;
import com.google.android.gms.internal.ads.eu;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.zzavb;
import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.internal.measurement.H;
import com.google.android.gms.internal.measurement.I_2;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.zzdw;
import com.google.android.gms.measurement.internal.C0_2;
import com.google.android.gms.measurement.internal.E0_2;
import com.google.android.gms.measurement.internal.F_2;
import com.google.android.gms.measurement.internal.K_2;
import com.google.android.gms.measurement.internal.L_2;
import com.google.android.gms.measurement.internal.R0_2;
import com.google.android.gms.measurement.internal.U_2;
import com.google.android.gms.measurement.internal.V_2;
import com.google.android.gms.measurement.internal.W_2;
import com.google.android.gms.measurement.internal.X_2;
import com.google.android.gms.measurement.internal.a1_2;
import com.google.android.gms.measurement.internal.d0_2;
import com.google.android.gms.measurement.internal.g0_2;
import com.google.android.gms.measurement.internal.j0_2;
import com.google.android.gms.measurement.internal.k0;
import com.google.android.gms.measurement.internal.l1_2;
import com.google.android.gms.measurement.internal.q;
import com.google.android.gms.measurement.internal.q0_2;
import com.google.android.gms.measurement.internal.s0_2;
import com.google.android.gms.measurement.internal.t0_2;
import com.google.android.gms.measurement.internal.t1_2;
import com.google.android.gms.measurement.internal.w0_2;
import com.google.android.gms.measurement.internal.y0_2;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzje$zza;
import com.google.android.gms.measurement.internal.zzjh;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.signin.internal.zak;
import com.google.common.util.concurrent.z_2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that performs one of several small tasks, selected by {@code taskId},
 * on the two objects it was created with.
 */
public final class TaskRunner implements Runnable {
    /**
     * run() casts payload and extra to whatever types the chosen branch expects. If a taskId is
     * paired with objects of other types, the ClassCastException comes when the task runs, not
     * when it is built. Any id without its own case takes the default branch.
     */
    public final int taskId;
    public final Object payload;
    public final Object extra;

    public TaskRunner(int taskId, Object payload, Object extra) {
        this.taskId = taskId;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                {
                    // getClass() here only forces a NullPointerException when the clock is
                    // missing.
                    AdServices.instance.clock.getClass();
                    // extra must be a start time taken from SystemClock.elapsedRealtime. A start
                    // of 10000 with a current reading of 10250 records 250 under "cld_r".
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    LatencyRecorder.recordLatency((Nj) payload, "cld_r", elapsedRealtime - ((Long) extra).longValue());
                    break;
                }
            case 1:
                {
                    AdViewHost adViewHost = (AdViewHost) payload;
                    adViewHost.getClass();
                    View view = (View) ObjectWrapper.unwrap((IObjectWrapper) extra);
                    ((AdContainerView) adViewHost.container).addView(view);
                    break;
                }
            case 2:
                {
                    // One static Toast is reused, so a new message replaces the text of the one
                    // already shown instead of queuing another. Duration 0 is Toast.LENGTH_SHORT.
                    Toast toast = ToastHelper.toast;
                    String message = (String) payload;
                    if (toast != null) {
                        toast.setText(message);
                        ToastHelper.toast.setDuration(0);
                        ToastHelper.prepare(ToastHelper.toast);
                    } else {
                        // The application context is used, so the toast does not hold the context
                        // that was passed in.
                        ToastHelper.toast = Toast.makeText(((Context) extra).getApplicationContext(), message, 0);
                    }
                    ToastHelper.toast.show();
                    break;
                }
            case 3:
                {
                    AdPreferences adPreferences = (AdPreferences) payload;
                    Context context = (Context) extra;
                    adPreferences.getClass();
                    // Mode 0 is Context.MODE_PRIVATE.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    try {
                        // All fields are read, and onPreferencesLoaded is called, while holding
                        // adPreferences.lock. Readers that take the lock see either none or all of
                        // the loaded values.
                        synchronized (adPreferences.lock) {
                            adPreferences.preferences = sharedPreferences;
                            adPreferences.editor = edit;
                            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                            SharedPreferences storedPreferences = adPreferences.preferences;
                            // Each read uses the current field as its default, so an absent key
                            // keeps the in-memory value.
                            adPreferences.useHttps = storedPreferences.getBoolean("use_https", adPreferences.useHttps);
                            adPreferences.contentUrlOptedOut = adPreferences.preferences.getBoolean("content_url_opted_out", adPreferences.contentUrlOptedOut);
                            adPreferences.contentUrlHashes = adPreferences.preferences.getString("content_url_hashes", adPreferences.contentUrlHashes);
                            adPreferences.gadIdless = adPreferences.preferences.getBoolean("gad_idless", adPreferences.gadIdless);
                            adPreferences.contentVerticalOptedOut = adPreferences.preferences.getBoolean("content_vertical_opted_out", adPreferences.contentVerticalOptedOut);
                            adPreferences.contentVerticalHashes = adPreferences.preferences.getString("content_vertical_hashes", adPreferences.contentVerticalHashes);
                            adPreferences.versionCode = adPreferences.preferences.getInt("version_code", adPreferences.versionCode);
                            // When both the flag and initialized hold, the stored app settings are
                            // not read. They are replaced with empty settings stamped 0.
                            if (((Boolean) W6.g.l()).booleanValue() && AdSdkFlags.instance.flags.initialized) {
                                adPreferences.appSettings = new ec("", 0L);
                            } else {
                                String string = adPreferences.preferences.getString("app_settings_json", adPreferences.appSettings.e);
                                long lastUpdateMs = adPreferences.preferences.getLong("app_settings_last_update_ms", adPreferences.appSettings.f);
                                adPreferences.appSettings = new ec(string, lastUpdateMs);
                            }
                            adPreferences.appLastBackgroundTimeMs = adPreferences.preferences.getLong("app_last_background_time_ms", adPreferences.appLastBackgroundTimeMs);
                            adPreferences.requestInSessionCount = adPreferences.preferences.getInt("request_in_session_count", adPreferences.requestInSessionCount);
                            adPreferences.firstAdRequestTimeMs = adPreferences.preferences.getLong("first_ad_req_time_ms", adPreferences.firstAdRequestTimeMs);
                            adPreferences.neverPoolSlots = adPreferences.preferences.getStringSet("never_pool_slots", adPreferences.neverPoolSlots);
                            adPreferences.displayCutout = adPreferences.preferences.getString("display_cutout", adPreferences.displayCutout);
                            adPreferences.appMeasurementNpa = adPreferences.preferences.getInt("app_measurement_npa", adPreferences.appMeasurementNpa);
                            adPreferences.sdAppMeasureNpa = adPreferences.preferences.getInt("sd_app_measure_npa", adPreferences.sdAppMeasureNpa);
                            adPreferences.sdAppMeasureNpaTimestamp = adPreferences.preferences.getLong("sd_app_measure_npa_ts", adPreferences.sdAppMeasureNpaTimestamp);
                            adPreferences.inspectorInfo = adPreferences.preferences.getString("inspector_info", adPreferences.inspectorInfo);
                            adPreferences.linkedDevice = adPreferences.preferences.getBoolean("linked_device", adPreferences.linkedDevice);
                            adPreferences.linkedAdUnit = adPreferences.preferences.getString("linked_ad_unit", adPreferences.linkedAdUnit);
                            adPreferences.inspectorUiStorage = adPreferences.preferences.getString("inspector_ui_storage", adPreferences.inspectorUiStorage);
                            adPreferences.tcString = adPreferences.preferences.getString("IABTCF_TCString", adPreferences.tcString);
                            adPreferences.consentForCookies = adPreferences.preferences.getInt("gad_has_consent_for_cookies", adPreferences.consentForCookies);
                            try {
                                // A missing key parses as "{}". Malformed JSON is logged, and the
                                // previous nativeAdvancedSettings stays in place.
                                adPreferences.nativeAdvancedSettings = new JSONObject(adPreferences.preferences.getString("native_advanced_settings", "{}"));
                            } catch (JSONException e) {
                                AdLog.warn("Could not convert native advanced settings to json object", e);
                            }
                            adPreferences.onPreferencesLoaded();
                        }
                    } catch (Throwable th) {
                        AdServices.instance.errorReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", th);
                        AdDebugLog.logError("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", th);
                    }
                    break;
                }
            case 4:
                {
                    androidx.work.m_2 logger = androidx.work.m_2.g();
                    String tag = WorkScheduler.TAG;
                    WorkItem workItem = (WorkItem) payload;
                    String id = workItem.id;
                    // schedule takes an array, so the single item is wrapped in one.
                    WorkItem[] workItems = {workItem};
                    logger.d(tag, androidx.privacysandbox.ads.adservices.java.internal.a_2.m("Scheduling work ", id));
                    ((WorkScheduler) extra).workLauncher.schedule(workItems);
                    break;
                }
            case 5:
                {
                    ArrayList<ConstraintController> controllers = (ArrayList<ConstraintController>) payload;
                    for (ConstraintController controller : controllers) {
                        // The tracker state is read again for each controller, so each one gets
                        // the state current at that moment.
                        Object state = ((ConstraintTracker) extra).currentState;
                        controller.currentValue = state;
                        controller.notifyListener(controller.listener, state);
                    }
                    break;
                }
            case 6:
                {
                    SignalResult signalResult = (SignalResult) extra;
                    HashMap hashMap = (HashMap) signalResult.signals;
                    int size = hashMap.size();
                    SignalsCallback callback = (SignalsCallback) payload;
                    // Collected signals win over an error message. An empty map with no error
                    // counts as success with "". For example, a map holding k=v reaches the
                    // callback as {"k":"v"}.
                    if (size > 0) {
                        callback.onSignalsCollected(new JSONObject(hashMap).toString());
                    } else {
                        String errorMessage = (String) signalResult.errorMessage;
                        if (errorMessage == null) {
                            callback.onSignalsCollected("");
                        } else {
                            callback.onSignalsCollectionFailed(errorMessage);
                        }
                    }
                    break;
                }
            case 7:
                {
                    SerialExecutor serialExecutor = (SerialExecutor) payload;
                    // The finally block still schedules the next queued task when this one throws.
                    // The exception itself still propagates.
                    try {
                        ((Runnable) extra).run();
                    } finally {
                        serialExecutor.scheduleNext();
                    }
                    break;
                }
            case 8:
                {
                    ConnectionCallbacks callbacks = (ConnectionCallbacks) extra;
                    // A result for an api key with no registered connection is dropped.
                    ApiConnection connection = (ApiConnection) ((ApiManager) callbacks.manager).clients.get((ApiKey) callbacks.apiKey);
                    if (connection != null) {
                        ConnectionResult connectionResult = (ConnectionResult) payload;
                        if (connectionResult.isSuccess()) {
                            callbacks.connected = true;
                            com.google.android.gms.common.api.c_2 client = (com.google.android.gms.common.api.c_2) callbacks.client;
                            if (client.m()) {
                                // Either this path or sign-in completion in case 9 calls c with
                                // the account accessor. Whichever finishes second sees both
                                // connected and a stored accessor, and makes the call.
                                if (callbacks.connected) {
                                    com.google.android.gms.common.internal.IAccountAccessor accountAccessor = (com.google.android.gms.common.internal.IAccountAccessor) callbacks.accountAccessor;
                                    if (accountAccessor != null) {
                                        client.c(accountAccessor, (Set) callbacks.scopes);
                                    }
                                }
                            } else {
                                try {
                                    client.c(null, client.a());
                                } catch (SecurityException e) {
                                    // A SecurityException from the broker is turned into a
                                    // connection failure reported to the connection.
                                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                    client.d("Failed to get service from broker.");
                                    connection.onConnectionFailed(new ConnectionResult(10), null);
                                }
                            }
                        } else {
                            connection.onConnectionFailed(connectionResult, null);
                        }
                    }
                    break;
                }
            case 9:
                {
                    zak response = (zak) payload;
                    ConnectionResult connectionResult = response.zaa();
                    boolean isSuccess = connectionResult.isSuccess();
                    SignInCoordinator coordinator = (SignInCoordinator) extra;
                    if (isSuccess) {
                        zav zab = response.zab();
                        com.google.android.gms.common.internal.r.j(zab);
                        ConnectionResult zaa = zab.zaa();
                        if (!zaa.isSuccess()) {
                            String valueOf = String.valueOf(zaa);
                            Exception exc = new Exception();
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
                            coordinator.callbacks.onFailure(zaa);
                            coordinator.signInClient.disconnect();
                            // Returning here skips the disconnect at the end of this case. That
                            // way the sign-in client is disconnected exactly once on every path.
                            return;
                        }
                        ConnectionCallbacks callbacks = coordinator.callbacks;
                        com.google.android.gms.common.internal.IAccountAccessor accountAccessor = zab.zab();
                        callbacks.getClass();
                        Set scopes;
                        if (accountAccessor != null && (scopes = coordinator.scopes) != null) {
                            callbacks.accountAccessor = accountAccessor;
                            callbacks.scopes = scopes;
                            // The accessor and scopes are stored first, so that a connection
                            // finishing later in case 8 can make this call itself.
                            if (callbacks.connected) {
                                ((com.google.android.gms.common.api.c_2) callbacks.client).c(accountAccessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            callbacks.onFailure(new ConnectionResult(4));
                        }
                    } else {
                        coordinator.callbacks.onFailure(connectionResult);
                    }
                    coordinator.signInClient.disconnect();
                    break;
                }
            case 10:
                {
                    ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) extra;
                    // The check of c and the completion of d happen under the one lock b, so no
                    // other holder of b can change c between them.
                    synchronized (constraintTrackingWorker.b) {
                        if (constraintTrackingWorker.c) {
                            constraintTrackingWorker.d.j(androidx.work.ListenableWorker.Result.retry());
                        } else {
                            constraintTrackingWorker.d.l((z_2) payload);
                        }
                    }
                    break;
                }
            case 11:
                {
                    ((LifecycleCheckCallbacks) payload).currentActivity = extra;
                    break;
                }
            case 12:
                {
                    ((Application) payload).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) extra);
                    break;
                }
            case 13:
                {
                    try {
                        // The overload that takes a reason string is preferred. performStop is
                        // used only when performStopWithReason was not found.
                        Method method = ActivityRecreator.performStopWithReason;
                        if (method != null) {
                            method.invoke(payload, extra, Boolean.FALSE, "AppCompat recreation");
                        } else {
                            ActivityRecreator.performStop.invoke(payload, extra, Boolean.FALSE);
                        }
                    } catch (RuntimeException e) {
                        // Only an exception whose class is exactly RuntimeException, with a
                        // message starting "Unable to stop", is rethrown. Subclasses of
                        // RuntimeException are dropped without a log. Every other Throwable,
                        // including an InvocationTargetException that wraps a failure inside the
                        // stop call, is logged and dropped.
                        if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                            throw e;
                        }
                    } catch (Throwable th) {
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    }
                    break;
                }
            case 14:
                {
                    View view = (View) payload;
                    androidx.core.view.X_2.g(view);
                    ((ValueAnimator) extra).start();
                    break;
                }
            case 15:
                {
                    kotlinx.coroutines.k_2 continuation = (kotlinx.coroutines.k_2) payload;
                    try {
                        // Future.get() blocks until the future completes. ExecutionException wraps
                        // the real failure, which is why the cause is unwrapped, falling back to
                        // the exception itself when it has no cause.
                        continuation.resumeWith(((z_2) extra).get());
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            cause = th;
                        }
                        // A CancellationException goes to continuation.r instead of resuming with
                        // a failure result. Other failures resume with the unwrapped cause.
                        if (th instanceof CancellationException) {
                            continuation.r(cause);
                        } else {
                            continuation.resumeWith(kotlin.ResultKt.createFailure(cause));
                        }
                    }
                    break;
                }
            case 16:
                {
                    String resourceKey = (String) extra;
                    try {
                        boolean empty = TextUtils.isEmpty(resourceKey);
                        String path = "";
                        // An empty key or a missing cache file leaves path as "", and that is what
                        // readFile receives.
                        if (!empty) {
                            String cachePath = DiskLruCacheUtil.getCachePath(1, resourceKey);
                            File file = new File(cachePath);
                            if (file.exists()) {
                                path = file.getAbsolutePath();
                            }
                        }
                        String content = FileUtils.readFile(path);
                        Message obtain = Message.obtain();
                        obtain.what = 1;
                        Bundle bundle = new Bundle();
                        // The content is stored under the key "1", matching what = 1. The resource
                        // key travels with it so the receiver can tell which resource was loaded.
                        bundle.putString(String.valueOf(1), content);
                        bundle.putString("load_offline_H5_res", resourceKey);
                        obtain.setData(bundle);
                        // If the handler has been collected, the message is never sent.
                        Handler handler = (Handler) ((WeakReference) payload).get();
                        if (handler != null) {
                            handler.sendMessage(obtain);
                        }
                    } catch (Exception e) {
                        AdSdkLogger.getInstance().logStackTrace(Log.getStackTraceString(e));
                    }
                    break;
                }
            case 17:
                {
                    DiskTrackingBean diskTrackingBean = (DiskTrackingBean) payload;
                    AdxRequestHolder.sendTracking(diskTrackingBean.getTrackingUrl(), (TrackingListener) extra);
                    break;
                }
            case 18:
                {
                    try {
                        // No selection is passed, so the provider decides from the URI which rows
                        // change. The affected row count is logged.
                        int update = com.google.firebase.b_2.t().getContentResolver().update((Uri) ((N1_2) extra).b, (ContentValues) payload, null, null);
                        AdSdkLogger.getInstance().log(3, "CloudProviderManager", "updateConfigData result " + update);
                    } catch (Exception e) {
                        AdSdkLogger.getInstance().log(3, "CloudProviderManager", "updateConfigData " + Log.getStackTraceString(e));
                    }
                    break;
                }
            case 19:
                {
                    LogWriter logWriter = AdSdkLogger.getInstance();
                    ConfigCodeSeatDTO codeSeat = (ConfigCodeSeatDTO) payload;
                    logWriter.log(3, "CloudProviderManager", "update config offline ad count------> code seat id:" + codeSeat.getCodeSeatId());
                    Cursor cursor = null;
                    try {
                        ContentResolver contentResolver = com.google.firebase.b_2.t().getContentResolver();
                        // The whole SQL statement goes in as the selection, so the provider behind
                        // the URI must accept it in that form. MAX(ad_request_ver) is taken over
                        // all of adList, not just this seat. A seat whose newest version is older
                        // than the table's newest therefore counts 0.
                        String query = "SELECT * FROM adList WHERE codeSeatId = ? AND is_offline_ad = 1 AND ad_request_ver = (SELECT MAX(ad_request_ver) FROM adList);";
                        String[] queryArgs = {String.valueOf(codeSeat.getCodeSeatId())};
                        cursor = contentResolver.query((Uri) ((N1_2) extra).b, null, query, queryArgs, null);
                        int offlineAdCount = 0;
                        // Rows without an ad_bean column are skipped, as are rows with empty,
                        // unparsable or expired ads. Four rows with one expired and one empty give
                        // 2.
                        while (cursor != null && cursor.moveToNext()) {
                            int columnIndex = cursor.getColumnIndex("ad_bean");
                            if (columnIndex >= 0) {
                                String adJson = cursor.getString(columnIndex);
                                if (!TextUtils.isEmpty(adJson)) {
                                    AdsDTO adsDTO = (AdsDTO) com.google.firebase.b_2.p(AdsDTO.class, adJson);
                                    if (adsDTO != null && !AdUtils.isExpired(adsDTO)) {
                                        offlineAdCount++;
                                    }
                                }
                            }
                        }
                        AdSdkLogger.getInstance().log(3, "CloudProviderManager", "getCodeOfflineAdCount ----> offline ad count is " + offlineAdCount);
                        // The count is set only after every row has been read. On failure the seat
                        // keeps its previous count, and the cursor is closed either way.
                        codeSeat.setLocalOfflineAdCacheCount(offlineAdCount);
                    } catch (Throwable th) {
                        AdSdkLogger.getInstance().error("CloudProviderManager", "getCodeOfflineAdCount " + Log.getStackTraceString(th));
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    break;
                }
            case 20:
                {
                    ArrayList arrayList = (ArrayList) payload;
                    // An empty list throws IndexOutOfBoundsException here, before any ad is
                    // dispatched.
                    AdsDTO firstAd = (AdsDTO) arrayList.get(0);
                    Iterator it = arrayList.iterator();
                    OfflineAdManager offlineAdManager;
                    // only the first offline ad that is ready gets handed on
                    while (true) {
                        boolean hasNext = it.hasNext();
                        // Assigned inside the loop before the exit test, so it is set after the
                        // loop even when the list yields no offline ad.
                        offlineAdManager = (OfflineAdManager) extra;
                        if (!hasNext) {
                            break;
                        }
                        AdsDTO ad = (AdsDTO) it.next();
                        if (ad.isOfflineAd() && AdUtils.isMaterialReady(ad, true)) {
                            offlineAdManager.getClass();
                            TaskExecutor.instance.execute(new OfflineAdRunnable(offlineAdManager, ad, 1));
                            break;
                        }
                    }
                    try {
                        // Cleanup runs only when the first ad comes from source 1 and is an online
                        // ad.
                        if (firstAd != null && firstAd.getSource() == 1 && !firstAd.isOfflineAd()) {
                            String codeSeatId = firstAd.getCodeSeatId();
                            offlineAdManager.getClass();
                            AdSdkLogger.getInstance().log(3, "OfflineProviderManager", "deleteOnLineAdByConfigId codeSeatId = " + codeSeatId);
                            if (!TextUtils.isEmpty(codeSeatId)) {
                                // The delete is handed to TaskExecutor rather than run here. The
                                // seat id is queued only when it is non-empty.
                                TaskExecutor.instance.execute(new TaskRunner(offlineAdManager, 21, codeSeatId, false));
                            }
                            offlineAdManager.handleAdList(arrayList);
                        }
                    } catch (Exception e) {
                        AdSdkLogger logger = AdSdkLogger.getInstance();
                        androidx.lifecycle.OutlinedHelpers.logMessage(e, new StringBuilder("insertLoadedAd deleteOnLineAdByConfigId error: "), logger, "OfflineProviderManager");
                    }
                    break;
                }
            case 21:
                {
                    String codeSeatId = (String) payload;
                    try {
                        // Only online rows for the seat are removed; offline ads are kept. The
                        // full statement is passed as the selection.
                        String deleteQuery = "delete from adList where codeSeatId = ? AND is_offline_ad = '0';";
                        com.google.firebase.b_2.t().getContentResolver().delete((Uri) ((OfflineAdManager) extra).target, deleteQuery, new String[]{String.valueOf(codeSeatId)});
                    } catch (Exception e) {
                        AdSdkLogger.getInstance().error("OfflineProviderManager", Log.getStackTraceString(e));
                    }
                    break;
                }
            case 22:
                {
                    ((com.google.android.gms.ads.internal.overlay.d_2) ((OverlayBackgroundLoader) payload).overlay).b.getWindow().setBackgroundDrawable((BitmapDrawable) extra);
                    break;
                }
            case 23:
                {
                    com.google.android.gms.ads.nonagon.signalgeneration.k_2 signalGenerator = (com.google.android.gms.ads.nonagon.signalgeneration.k_2) payload;
                    signalGenerator.getClass();
                    // Only the first element is used, and a null one is skipped.
                    ij signal = ((ij[]) extra)[0];
                    if (signal != null) {
                        eu entry = Hp.e0(signal);
                        op queue = signalGenerator.f;
                        synchronized (queue) {
                            // addFirst puts the newest entry at the head. The queue object itself
                            // is the lock.
                            queue.a.addFirst(entry);
                        }
                    }
                    break;
                }
            case 24:
                {
                    com.google.android.gms.ads.nonagon.signalgeneration.u_2 cacheRequest = (com.google.android.gms.ads.nonagon.signalgeneration.u_2) payload;
                    t_2 signals = (t_2) extra;
                    com.google.android.gms.ads.nonagon.signalgeneration.n_2 cachingManager = cacheRequest.a;
                    String cacheKey = cacheRequest.c;
                    cachingManager.getClass();
                    // Nothing is cached when the key is empty or when b() is true.
                    if (!TextUtils.isEmpty(cacheKey) && !cachingManager.b()) {
                        JSONObject object = new JSONObject();
                        String content;
                        buildContent: {
                            try {
                                JSONObject signalRequest = new JSONObject();
                                signalRequest.put("params", signals.a);
                                signalRequest.put("signal_dictionary", ClientRegistry.instance.jsonHelper.toJson(signals.f));
                                object.put("sr", signalRequest);
                                String responseString = signals.c;
                                // An empty response string sets content to "" and skips the write
                                // below, so an entry with no response is never stored.
                                if (TextUtils.isEmpty(responseString)) {
                                    content = "";
                                    break buildContent;
                                }
                                // Base64 flags 10 are URL_SAFE (8) plus NO_WRAP (2). The output
                                // uses - and _ and contains no line breaks.
                                object.put("rs", Base64.encodeToString(com.google.android.gms.ads.nonagon.signalgeneration.n_2.a(responseString).getBytes(StandardCharsets.UTF_8), 10));
                                AdServices.instance.clock.getClass();
                                object.put("ts_ms", System.currentTimeMillis());
                            } catch (JSONException e) {
                                // After a JSONException the partly built object is still
                                // serialised and written.
                                AdServices.instance.errorReporter.report("DiskCachingManager.createStringToWrite", e);
                            }
                            content = object.toString();
                        }
                        if (!TextUtils.isEmpty(content)) {
                            y_2 cacheStore = cachingManager.b;
                            // e() runs before the lock is taken. commit() then writes
                            // synchronously while holding d.
                            cacheStore.e();
                            synchronized (cacheStore.d) {
                                cacheStore.b.putString(cacheKey, content).commit();
                            }
                        }
                    }
                    break;
                }
            case 25:
                {
                    com.google.android.gms.ads.nonagon.signalgeneration.a_2 jsInterface = (com.google.android.gms.ads.nonagon.signalgeneration.a_2) payload;
                    jsInterface.getClass();
                    Uri parse = Uri.parse((String) extra);
                    try {
                        boolean booleanValue = ((Boolean) AdSdkFlags.instance.flags.read(B6.Ob)).booleanValue();
                        WebView webView = jsInterface.b;
                        Context context = jsInterface.a;
                        // When the flag is off, or d is null, the URL goes through c instead of d.
                        hp clickSignals = booleanValue ? jsInterface.d : null;
                        if (clickSignals != null) {
                            parse = clickSignals.a(parse, context, webView, null);
                        } else {
                            parse = jsInterface.c.a(parse, context, webView, null);
                        }
                    } catch (zzavb e) {
                        AdLog.error("Failed to append the click signal to URL: ", e);
                        AdServices.instance.errorReporter.report("TaggingLibraryJsInterface.recordClick", e);
                    }
                    // This call runs on every path, with whichever URL resulted.
                    jsInterface.i.b(parse.toString(), null, null);
                    break;
                }
            case 26:
                {
                    // On the main thread nothing is reset here; this same runnable is passed to
                    // owner.d().M instead. Off the main thread, c is cleared before c() is called,
                    // so c() runs only when a nonzero value was pending. For example, c = 5000
                    // leads to one call, and a repeat run with c = 0 does nothing.
                    q0_2 owner = (q0_2) payload;
                    owner.a();
                    if (ThreadCheck.isMainThread()) {
                        owner.d().M(this);
                    } else {
                        com.google.android.gms.measurement.internal.j_2 scheduled = (com.google.android.gms.measurement.internal.j_2) extra;
                        boolean wasScheduled = scheduled.c != 0L;
                        scheduled.c = 0L;
                        if (wasScheduled) {
                            scheduled.c();
                        }
                    }
                    break;
                }
            case 27:
                {
                    X_2 referrerTask = (X_2) extra;
                    W_2 referrerClient = referrerTask.b;
                    g0_2 measurement = referrerClient.b;
                    d0_2 scheduler = measurement.k;
                    g0_2.f(scheduler);
                    scheduler.D();
                    H service = (H) payload;
                    K_2 measurementLog = measurement.j;
                    Bundle request = new Bundle();
                    request.putString("package_name", referrerTask.a);
                    try {
                        E4_2 binder = (I_2) service;
                        Parcel data = binder.I();
                        E_2.c(data, request);
                        // The reply parcel is recycled only after the bundle has been read out of
                        // it.
                        Parcel reply = binder.P0(data, 1);
                        Bundle response = (Bundle) E_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        if (response == null) {
                            g0_2.f(measurementLog);
                            measurementLog.f.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        g0_2.f(measurementLog);
                        String message = e.getMessage();
                        measurementLog.f.logValue(message, "Exception occurred while retrieving the Install Referrer");
                    }
                    d0_2 clientScheduler = referrerClient.b.k;
                    g0_2.f(clientScheduler);
                    clientScheduler.D();
                    // Every run ends with this exception, whether the binder call returned a
                    // bundle, returned null or threw. A caller must expect it.
                    throw new IllegalStateException("Unexpected call on client side");
                }
            case 28:
                {
                    // The measurement components are started in a fixed order. Each one refuses a
                    // second start with "Can't initialize twice", and each adds one to
                    // measurement.K once it has finished. Near the end K is compared with
                    // measurement.H, so a new step without its own increment is logged as "Not all
                    // components initialized".
                    g0_2 measurement = (g0_2) extra;
                    d0_2 scheduler = measurement.k;
                    g0_2.f(scheduler);
                    scheduler.D();
                    com.google.android.gms.measurement.internal.l_2 dataStore = new com.google.android.gms.measurement.internal.l_2(measurement);
                    dataStore.F();
                    measurement.y = dataStore;
                    w0_2 initParams = (w0_2) payload;
                    long initTime = initParams.f;
                    F_2 identity = new F_2(measurement);
                    identity.q = 0L;
                    identity.r_2 = null;
                    identity.h = initTime;
                    identity.I();
                    measurement.z = identity;
                    com.google.android.gms.measurement.internal.E_2 engagement = new com.google.android.gms.measurement.internal.E_2(measurement);
                    engagement.I();
                    measurement.w = engagement;
                    R0_2 remoteService = new R0_2(measurement);
                    remoteService.I();
                    measurement.x = remoteService;
                    t1_2 utils = measurement.m;
                    if (utils.b) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    utils.D();
                    // A zero draw is retried once. If the second draw is also zero, that is logged
                    // and the zero is stored anyway.
                    Random random = new SecureRandom();
                    long nextLong = random.nextLong();
                    if (nextLong == 0L) {
                        nextLong = random.nextLong();
                        if (nextLong == 0L) {
                            utils.zzj().j.log("Utils falling back to Random for random id");
                        }
                    }
                    utils.d.set(nextLong);
                    ((g0_2) utils.a).K.incrementAndGet();
                    utils.b = true;
                    U_2 prefs = measurement.h;
                    if (prefs.b) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    prefs.c = ((g0_2) prefs.a).a.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                    // v records whether the preferences had been opened before this run. The flag
                    // is written as true only on the first run, so every later run reads true.
                    prefs.v = prefs.c.getBoolean("has_been_opened", false);
                    if (!prefs.v) {
                        SharedPreferences.Editor editor = prefs.c.edit();
                        editor.putBoolean("has_been_opened", true);
                        editor.apply();
                    }
                    // Negative configured durations are clamped to 0 here.
                    long max = Math.max(0L, ((Long) q.d.a(null)).longValue());
                    HealthMonitor healthMonitor = new HealthMonitor();
                    healthMonitor.owner = prefs;
                    com.google.android.gms.common.internal.r.f("health_monitor");
                    com.google.android.gms.common.internal.r.a(max > 0L);
                    healthMonitor.startKey = "health_monitor:start";
                    healthMonitor.countKey = "health_monitor:count";
                    healthMonitor.valueKey = "health_monitor:value";
                    healthMonitor.maxDuration = max;
                    prefs.f = healthMonitor;
                    ((g0_2) prefs.a).K.incrementAndGet();
                    prefs.b = true;
                    F_2 appIdentity = measurement.z;
                    if (appIdentity.b) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    g0_2 core = (g0_2) appIdentity.a;
                    Context coreContext = core.a;
                    String customPackageName = core.v;
                    String packageName = coreContext.getPackageName();
                    Context appContext = core.a;
                    PackageManager packageManager = appContext.getPackageManager();
                    // The installer name ends up as one of these. It is "manual_install" when
                    // PackageManager reports none. It is "" for the Play Store package
                    // com.android.vending. It stays "unknown" when the lookup threw or
                    // PackageManager is null. Any other installer package is kept as it is.
                    String installerPackageName = "unknown";
                    String versionName = "Unknown";
                    // Integer.MIN_VALUE and "Unknown" remain when the package info cannot be read,
                    // so they mark a missing version rather than a real one.
                    int versionCode = Integer.MIN_VALUE;
                    if (packageManager == null) {
                        K_2 identityLog = appIdentity.zzj();
                        L_2 appId = K_2.H(packageName);
                        identityLog.f.logValue(appId, "PackageManager is null, app identity information might be inaccurate. appId");
                    } else {
                        try {
                            installerPackageName = packageManager.getInstallerPackageName(packageName);
                        } catch (IllegalArgumentException e) {
                            K_2 identityLog = appIdentity.zzj();
                            L_2 appId = K_2.H(packageName);
                            identityLog.f.logValue(appId, "Error retrieving app installer package name. appId");
                        }
                        if (installerPackageName == null) {
                            installerPackageName = "manual_install";
                        } else if ("com.android.vending".equals(installerPackageName)) {
                            installerPackageName = "";
                        }
                        String appName = "Unknown";
                        try {
                            PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                            if (packageInfo != null) {
                                CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                                appName = !TextUtils.isEmpty(applicationLabel) ? applicationLabel.toString() : "Unknown";
                                versionName = packageInfo.versionName;
                                versionCode = packageInfo.versionCode;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            K_2 identityLog = appIdentity.zzj();
                            L_2 appId = K_2.H(packageName);
                            identityLog.f.logValues("Error retrieving package info. appId, appName", appId, appName);
                        }
                    }
                    appIdentity.c = packageName;
                    appIdentity.f = installerPackageName;
                    appIdentity.d = versionName;
                    appIdentity.e = versionCode;
                    appIdentity.g = 0L;
                    String adMobAppId = core.b;
                    // n starts as core.b, but only when core.c is "am". If a google_app_id
                    // resource is found below, n is replaced by the admob_app_id resource, which
                    // is null when that resource is absent.
                    boolean useAdMobAppId = !TextUtils.isEmpty(adMobAppId) && "am".equals(core.c);
                    int collectionState = core.i();
                    switch (collectionState) {
                        case 0:
                            appIdentity.zzj().p.log("App measurement collection enabled");
                            break;
                        case 1:
                            appIdentity.zzj().m.log("App measurement deactivated via the manifest");
                            break;
                        case 2:
                            appIdentity.zzj().p.log("App measurement deactivated via the init parameters");
                            break;
                        case 3:
                            appIdentity.zzj().m.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                            break;
                        case 4:
                            appIdentity.zzj().m.log("App measurement disabled via the manifest");
                            break;
                        case 5:
                            appIdentity.zzj().p.log("App measurement disabled via the init parameters");
                            break;
                        case 6:
                            appIdentity.zzj().l.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                            break;
                        case 7:
                            appIdentity.zzj().m.log("App measurement disabled via the global data collection setting");
                            break;
                        case 8:
                            appIdentity.zzj().m.log("App measurement disabled due to denied storage consent");
                            break;
                        default:
                            appIdentity.zzj().m.log("App measurement disabled");
                            appIdentity.zzj().g.log("Invalid scion state in identity");
                            break;
                    }
                    // Only state 0 logs the enabled message below. Every other state, including
                    // unknown ones, does not.
                    boolean collectionEnabled = collectionState == 0;
                    appIdentity.m = "";
                    appIdentity.n = "";
                    if (useAdMobAppId) {
                        appIdentity.n = adMobAppId;
                    }
                    try {
                        Resources resources = appContext.getResources();
                        int identifier = resources.getIdentifier("google_app_id", "string", !TextUtils.isEmpty(customPackageName) ? customPackageName : t0_2.b(appContext));
                        String googleAppId;
                        if (identifier != 0) {
                            try {
                                googleAppId = resources.getString(identifier);
                            } catch (Resources.NotFoundException e) {
                                googleAppId = null;
                            }
                        } else {
                            googleAppId = null;
                        }
                        appIdentity.m = !TextUtils.isEmpty(googleAppId) ? googleAppId : "";
                        if (!TextUtils.isEmpty(googleAppId)) {
                            Resources adMobResources = appContext.getResources();
                            int adMobIdentifier = adMobResources.getIdentifier("admob_app_id", "string", TextUtils.isEmpty(customPackageName) ? t0_2.b(appContext) : customPackageName);
                            String adMobResourceId;
                            if (adMobIdentifier != 0) {
                                try {
                                    adMobResourceId = adMobResources.getString(adMobIdentifier);
                                } catch (Resources.NotFoundException e) {
                                    adMobResourceId = null;
                                }
                            } else {
                                adMobResourceId = null;
                            }
                            appIdentity.n = adMobResourceId;
                        }
                        if (collectionEnabled) {
                            appIdentity.zzj().p.logValues("App measurement enabled for app package, google app id", appIdentity.c, TextUtils.isEmpty(appIdentity.m) ? appIdentity.n : appIdentity.m);
                        }
                    } catch (IllegalStateException e) {
                        K_2 identityLog = appIdentity.zzj();
                        L_2 appId = K_2.H(packageName);
                        identityLog.f.logValues("Fetching Google App Id failed with exception. appId", appId, e);
                    }
                    appIdentity.j = null;
                    com.google.android.gms.measurement.internal.c_2 coreConfig = core.g;
                    coreConfig.getClass();
                    com.google.android.gms.common.internal.r.f("analytics.safelisted_events");
                    BaseBundle metadata = coreConfig.H();
                    Integer safelistResource;
                    if (metadata == null) {
                        coreConfig.zzj().f.log("Failed to load metadata: Metadata bundle is null");
                        safelistResource = null;
                    } else if (metadata.containsKey("analytics.safelisted_events")) {
                        safelistResource = metadata.getInt("analytics.safelisted_events");
                    } else {
                        safelistResource = null;
                    }
                    List safelistedEvents;
                    if (safelistResource != null) {
                        try {
                            String[] stringArray = ((g0_2) coreConfig.a).a.getResources().getStringArray(safelistResource);
                            if (stringArray != null) {
                                safelistedEvents = Arrays.asList(stringArray);
                            } else {
                                safelistedEvents = null;
                            }
                        } catch (Resources.NotFoundException e) {
                            coreConfig.zzj().f.logValue(e, "Failed to load string array from metadata: resource not found");
                            safelistedEvents = null;
                        }
                    } else {
                        safelistedEvents = null;
                    }
                    // the list is only kept when it is absent or every entry is a valid event name
                    checkSafelist: {
                        if (safelistedEvents != null) {
                            if (safelistedEvents.isEmpty()) {
                                appIdentity.zzj().l.log("Safelisted event list is empty. Ignoring");
                                break checkSafelist;
                            }
                            // One entry that fails A0 discards the whole list, not just that
                            // entry.
                            for (Object eventName : safelistedEvents) {
                                if (!appIdentity.C().A0("safelisted event", (String) eventName)) {
                                    break checkSafelist;
                                }
                            }
                        }
                        appIdentity.j = safelistedEvents;
                    }
                    if (packageManager != null) {
                        // The value is 1 for an instant app and 0 otherwise. It is also 0 when
                        // PackageManager is null, because the instant-app state is not checked
                        // then.
                        appIdentity.l = InstantApps.isInstantApp(appContext) ? 1 : 0;
                    } else {
                        appIdentity.l = 0;
                    }
                    core.K.incrementAndGet();
                    appIdentity.b = true;
                    K_2 measurementLog = measurement.j;
                    g0_2.f(measurementLog);
                    Long version = 106000L;
                    LevelLogger infoLog = measurementLog.m;
                    infoLog.logValue(version, "App measurement initialized, version");
                    g0_2.f(measurementLog);
                    infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                    String debugAppId = identity.K();
                    boolean noAppIdOverride = TextUtils.isEmpty(measurement.b);
                    com.google.android.gms.measurement.internal.c_2 settings = measurement.g;
                    if (noAppIdOverride) {
                        if (utils.E0(debugAppId, settings.c)) {
                            g0_2.f(measurementLog);
                            infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                        } else {
                            g0_2.f(measurementLog);
                            infoLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + debugAppId);
                        }
                    }
                    g0_2.f(measurementLog);
                    measurementLog.n.log("Debug-level message logging enabled");
                    int expectedComponents = measurement.H;
                    AtomicInteger initializedComponents = measurement.K;
                    if (expectedComponents != initializedComponents.get()) {
                        g0_2.f(measurementLog);
                        Integer expectedCount = measurement.H;
                        Integer initializedCount = initializedComponents.get();
                        measurementLog.f.logValues("Not all components initialized", expectedCount, initializedCount);
                    }
                    measurement.A = true;
                    zzdw initData = initParams.g;
                    d0_2 worker = measurement.k;
                    g0_2.f(worker);
                    worker.D();
                    g4_2.a();
                    if (settings.O(null, q.H0)) {
                        g0_2.c(utils);
                        utils.D();
                        if (utils.M0() == 1L) {
                            utils.D();
                            IntentFilter filter = new IntentFilter();
                            filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                            g0_2 utilsCore = (g0_2) utils.a;
                            TriggerReceiver receiver = new TriggerReceiver(utilsCore);
                            Context receiverContext = utilsCore.a;
                            // API 33 added the receiver export flags. 2 is
                            // Context.RECEIVER_EXPORTED, and older releases take 0.
                            if (Build.VERSION.SDK_INT >= 33) {
                                receiverContext.registerReceiver(receiver, filter, null, null, 2);
                            } else {
                                receiverContext.registerReceiver(receiver, filter, null, null, 0);
                            }
                            utils.zzj().n.log("Registered app receiver");
                        }
                    }
                    g0_2.c(prefs);
                    s0_2 consent = prefs.N();
                    zzjh adStorage = settings.K("google_analytics_default_allow_ad_storage", false);
                    zzjh analyticsStorage = settings.K("google_analytics_default_allow_analytics_storage", false);
                    zzjh uninitialized = zzjh.UNINITIALIZED;
                    long startTime = measurement.L;
                    y0_2 consentManager = measurement.r_2;
                    s0_2 defaultConsent;
                    resolveConsent: {
                        // The manifest defaults become the default consent at source -10 only
                        // under two conditions. At least one of ad storage and analytics storage
                        // must be set in the manifest, and s0_2.h(-10, ...) must accept the stored
                        // consent_source. A consent_source that was never saved reads as 100.
                        if (adStorage == uninitialized && analyticsStorage == uninitialized || !s0_2.h(-10, prefs.L().getInt("consent_source", 100))) {
                            noDefaultConsent: {
                                // If a GMP app id exists and the stored consent source is 0, 10,
                                // 30 or 40, an empty consent at source -10 is passed to O with
                                // false. No default is applied in that case.
                                if (!TextUtils.isEmpty(measurement.l().L())) {
                                    int consentSource = consent.b;
                                    if (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40) {
                                        g0_2.e(consentManager);
                                        consentManager.O(new s0_2(-10), startTime, false);
                                        break noDefaultConsent;
                                    }
                                }
                                // If there is no GMP app id, consent from the init parameters
                                // (source 30) becomes the default only when at least one of its
                                // values is set. A map in which every value is UNINITIALIZED falls
                                // through to null.
                                if (TextUtils.isEmpty(measurement.l().L()) && initData != null && initData.zzg != null
                                        && s0_2.h(30, prefs.L().getInt("consent_source", 100))) {
                                    defaultConsent = s0_2.b(30, initData.zzg);
                                    for (Object value : defaultConsent.a.values()) {
                                        if ((zzjh) value != zzjh.UNINITIALIZED) {
                                            break resolveConsent;
                                        }
                                    }
                                }
                            }
                            defaultConsent = null;
                        } else {
                            EnumMap map = new EnumMap<>(zzje$zza.class);
                            map.put(zzje$zza.AD_STORAGE, adStorage);
                            map.put(zzje$zza.ANALYTICS_STORAGE, analyticsStorage);
                            defaultConsent = new s0_2(map, -10);
                        }
                    }
                    // A default found above is passed to O with true. It also replaces the stored
                    // consent that N receives below.
                    if (defaultConsent != null) {
                        g0_2.e(consentManager);
                        consentManager.O(defaultConsent, startTime, true);
                        consent = defaultConsent;
                    }
                    g0_2.e(consentManager);
                    consentManager.N(consent);
                    prefs.D();
                    int dmaConsentSource = com.google.android.gms.measurement.internal.k_2.b(prefs.L().getString("dma_consent_settings", null)).a;
                    zzjh adPersonalization = settings.K("google_analytics_default_allow_ad_personalization_signals", true);
                    if (adPersonalization != uninitialized) {
                        g0_2.f(measurementLog);
                        measurementLog.p.logValue(adPersonalization, "Default ad personalization consent from Manifest");
                    }
                    zzjh adUserData = settings.K("google_analytics_default_allow_ad_user_data", true);
                    g0_2 consentCore = (g0_2) consentManager.a;
                    // DMA settings follow the same priority. A manifest ad_user_data default comes
                    // first. Next is an empty source -10 entry, used when a GMP app id exists and
                    // the stored source is 0 or 30. The init parameters come last.
                    if (adUserData != uninitialized && s0_2.h(-10, dmaConsentSource)) {
                        g0_2.e(consentManager);
                        EnumMap map = new EnumMap<>(zzje$zza.class);
                        map.put(zzje$zza.AD_USER_DATA, adUserData);
                        consentManager.M(new com.google.android.gms.measurement.internal.k_2(map, -10, null, null), true);
                    } else if (!TextUtils.isEmpty(measurement.l().L()) && (dmaConsentSource == 0 || dmaConsentSource == 30)) {
                        g0_2.e(consentManager);
                        consentManager.M(new com.google.android.gms.measurement.internal.k_2((Boolean) null, -10, (Boolean) null,
                                (String) null), true);
                    } else {
                        if (TextUtils.isEmpty(measurement.l().L()) && initData != null && initData.zzg != null && s0_2.h(30, dmaConsentSource)) {
                            com.google.android.gms.measurement.internal.k_2 dmaConsent = com.google.android.gms.measurement.internal.k_2.a(30,
                                    initData.zzg);
                            for (Object value : dmaConsent.e.values()) {
                                if ((zzjh) value != zzjh.UNINITIALIZED) {
                                    g0_2.e(consentManager);
                                    consentManager.M(dmaConsent, true);
                                    break;
                                }
                            }
                        }
                        // allow_personalized_ads from the init parameters is written only while
                        // prefs.p holds nothing, so a value that was already stored wins.
                        if (TextUtils.isEmpty(measurement.l().L()) && initData != null && initData.zzg != null && prefs.p.get() == null) {
                            Boolean allowPersonalizedAds = com.google.android.gms.measurement.internal.k_2.c(initData.zzg);
                            if (allowPersonalizedAds != null) {
                                g0_2.e(consentManager);
                                String origin = initData.zze;
                                String allowValue = allowPersonalizedAds.toString();
                                consentCore.p.getClass();
                                consentManager.X(origin, "allow_personalized_ads", allowValue, false, System.currentTimeMillis());
                            }
                        }
                    }
                    Boolean tcfDataEnabled = settings.M("google_analytics_tcf_data_enabled");
                    // A missing google_analytics_tcf_data_enabled entry counts as enabled. Only an
                    // explicit false turns the TCF client off.
                    if (tcfDataEnabled == null ? true : tcfDataEnabled.booleanValue()) {
                        g0_2.f(measurementLog);
                        measurementLog.n.log("TCF client enabled.");
                        g0_2.e(consentManager);
                        consentManager.D();
                        consentManager.zzj().n.log("Register tcfPrefChangeListener.");
                        // The listener objects are built only while w is null, and that same w
                        // instance is the one registered below.
                        if (consentManager.w == null) {
                            consentManager.x = new E0_2(consentManager, consentCore, 1);
                            C0_2 preferenceListener = new C0_2();
                            preferenceListener.a = consentManager;
                            consentManager.w = preferenceListener;
                        }
                        consentManager.B().K().registerOnSharedPreferenceChangeListener(consentManager.w);
                        g0_2.e(consentManager);
                        consentManager.c0();
                    }
                    V_2 firstOpen = prefs.g;
                    // A value of 0 means no first-open time has been recorded. The start time is
                    // stored only in that case, or again when the GMP app id changes.
                    if (firstOpen.f() == 0L) {
                        g0_2.f(measurementLog);
                        Long firstOpenTime = startTime;
                        measurementLog.p.logValue(firstOpenTime, "Persisting first open");
                        firstOpen.g(startTime);
                    }
                    g0_2.e(consentManager);
                    W_2 consentClient = consentManager.s;
                    if (consentClient.c() && consentClient.d()) {
                        U_2 clientPrefs = consentClient.b.h;
                        g0_2.c(clientPrefs);
                        clientPrefs.A.set(null);
                    }
                    startup: {
                        if (!measurement.h()) {
                            if (measurement.g()) {
                                g0_2.c(utils);
                                if (!utils.F0("android.permission.INTERNET")) {
                                    g0_2.f(measurementLog);
                                    measurementLog.f.log("App is missing INTERNET permission");
                                }
                                if (!utils.F0("android.permission.ACCESS_NETWORK_STATE")) {
                                    g0_2.f(measurementLog);
                                    measurementLog.f.log("App is missing ACCESS_NETWORK_STATE permission");
                                }
                                Context measurementContext = measurement.a;
                                if (!Wrappers.packageManager(measurementContext).isCallerInstantApp() && !settings.R()) {
                                    if (!t1_2.k0(measurementContext)) {
                                        g0_2.f(measurementLog);
                                        measurementLog.f.log("AppMeasurementReceiver not registered/enabled");
                                    }
                                    if (!t1_2.C0(measurementContext)) {
                                        g0_2.f(measurementLog);
                                        measurementLog.f.log("AppMeasurementService not registered/enabled");
                                    }
                                }
                                g0_2.f(measurementLog);
                                measurementLog.f.log("Uploading is not possible. App measurement disabled");
                            }
                        } else {
                            boolean noGmpAppId = TextUtils.isEmpty(measurement.l().L());
                            StringPreference resettableId = prefs.h;
                            storeAppIds: {
                                // If there is neither a GMP app id nor an AdMob app id, nothing is
                                // compared or stored.
                                if (noGmpAppId) {
                                    F_2 checkedIdentity = measurement.l();
                                    checkedIdentity.H();
                                    if (TextUtils.isEmpty(checkedIdentity.n)) {
                                        break storeAppIds;
                                    }
                                }
                                measurement.p();
                                String gmpAppId = measurement.l().L();
                                prefs.D();
                                String storedGmpAppId = prefs.L().getString("gmp_app_id", null);
                                F_2 currentIdentity = measurement.l();
                                currentIdentity.H();
                                String currentAdMobAppId = currentIdentity.n;
                                prefs.D();
                                // When t1_2.q0 reports a change between the stored and current app
                                // ids, every measurement preference is cleared except
                                // measurement_enabled. That value is read before the clear and
                                // written back after it. For example, stored gmp_app_id "A" with
                                // current "B" clears the preferences, resets first open to
                                // startTime and drops the resettable id. "B" is then stored, so
                                // the next start sees no change.
                                if (t1_2.q0(gmpAppId, storedGmpAppId, currentAdMobAppId, prefs.L().getString("admob_app_id", null))) {
                                    g0_2.f(measurementLog);
                                    measurementLog.m.log("Rechecking which service to use due to a GMP App Id change");
                                    prefs.D();
                                    prefs.D();
                                    Boolean measurementEnabled;
                                    if (prefs.L().contains("measurement_enabled")) {
                                        measurementEnabled = prefs.L().getBoolean("measurement_enabled", true);
                                    } else {
                                        measurementEnabled = null;
                                    }
                                    SharedPreferences.Editor editor = prefs.L().edit();
                                    editor.clear();
                                    editor.apply();
                                    if (measurementEnabled != null) {
                                        prefs.D();
                                        SharedPreferences.Editor enabledEditor = prefs.L().edit();
                                        enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                                        enabledEditor.apply();
                                    }
                                    measurement.m().M();
                                    measurement.x.Q();
                                    measurement.x.P();
                                    firstOpen.g(startTime);
                                    resettableId.set(null);
                                }
                                String newGmpAppId = measurement.l().L();
                                prefs.D();
                                SharedPreferences.Editor gmpEditor = prefs.L().edit();
                                gmpEditor.putString("gmp_app_id", newGmpAppId);
                                gmpEditor.apply();
                                F_2 latestIdentity = measurement.l();
                                latestIdentity.H();
                                String newAdMobAppId = latestIdentity.n;
                                prefs.D();
                                SharedPreferences.Editor adMobEditor = prefs.L().edit();
                                adMobEditor.putString("admob_app_id", newAdMobAppId);
                                adMobEditor.apply();
                            }
                            // Without analytics storage consent the resettable id is dropped
                            // before it is handed to g0.
                            if (!prefs.N().i(zzje$zza.ANALYTICS_STORAGE)) {
                                resettableId.set(null);
                            }
                            g0_2.e(consentManager);
                            consentManager.g0(resettableId.get());
                            g0_2.c(utils);
                            boolean hasRemoteConfig = false;
                            try {
                                ((g0_2) utils.a).a.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                                hasRemoteConfig = true;
                            } catch (ClassNotFoundException e) {
                                // remote config is not part of the app
                            }
                            if (!hasRemoteConfig) {
                                StringPreference rollouts = prefs.z;
                                if (!TextUtils.isEmpty(rollouts.get())) {
                                    g0_2.f(measurementLog);
                                    measurementLog.j.log("Remote config removed with active feature rollouts");
                                    rollouts.set(null);
                                }
                            }
                            if (TextUtils.isEmpty(measurement.l().L())) {
                                F_2 startupIdentity = measurement.l();
                                startupIdentity.H();
                                if (TextUtils.isEmpty(startupIdentity.n)) {
                                    break startup;
                                }
                            }
                            boolean collectionActive = measurement.g();
                            SharedPreferences storedPrefs = prefs.c;
                            // deferred_analytics_collection is written only while the key is
                            // absent and the metadata does not deactivate collection. After that
                            // the stored value stays. A null preferences object counts as absent.
                            if (storedPrefs == null ? true : !storedPrefs.contains("deferred_analytics_collection")) {
                                Boolean deactivated = settings.M("firebase_analytics_collection_deactivated");
                                if (!(deactivated != null && deactivated.booleanValue())) {
                                    prefs.J(!collectionActive);
                                }
                            }
                            if (collectionActive) {
                                g0_2.e(consentManager);
                                consentManager.Z();
                            }
                            a1_2 sessionTracker = measurement.l;
                            g0_2.e(sessionTracker);
                            sessionTracker.e.reset();
                            measurement.o().N(new AtomicReference<>());
                            R0_2 serviceClient = measurement.o();
                            Bundle defaultParameters = prefs.C.get();
                            serviceClient.D();
                            serviceClient.H();
                            zzo appMetadata = serviceClient.W(false);
                            serviceClient.M(new ServiceTask(serviceClient, 24, appMetadata, defaultParameters));
                        }
                    }
                    // The trigger task is started on a new thread only under the same setting and
                    // M0() == 1 check that guarded the receiver registration above.
                    g4_2.a();
                    if (settings.O(null, q.H0)) {
                        g0_2.c(utils);
                        utils.D();
                        if (utils.M0() == 1L) {
                            g0_2.e(consentManager);
                            j0_2 triggerTask = new j0_2(0);
                            triggerTask.b = consentManager;
                            new Thread(triggerTask).start();
                        }
                    }
                    // This flag is set last, after every step above has run.
                    prefs.r_2.set(true);
                    break;
                }
            default:
                {
                    // Every taskId without its own case arrives here.
                    k0 propertyTask = (k0) extra;
                    propertyTask.a.b0();
                    zzae conditionalProperty = (zzae) payload;
                    Object value = conditionalProperty.zzc.zza();
                    l1_2 service = propertyTask.a;
                    // A null value goes to o and any other value goes to H. If no app metadata is
                    // found for the app id, nothing happens.
                    if (value == null) {
                        service.getClass();
                        String appId = conditionalProperty.zza;
                        com.google.android.gms.common.internal.r.j(appId);
                        zzo appMetadata = service.M(appId);
                        if (appMetadata != null) {
                            service.o(conditionalProperty, appMetadata);
                        }
                    } else {
                        service.getClass();
                        String appId = conditionalProperty.zza;
                        com.google.android.gms.common.internal.r.j(appId);
                        zzo appMetadata = service.M(appId);
                        if (appMetadata != null) {
                            service.H(conditionalProperty, appMetadata);
                        }
                    }
                    break;
                }
        }
    }

    /**
     * The handler is held weakly, so a queued task does not keep it alive.
     */
    public TaskRunner(Handler handler, String resourceKey) {
        this.taskId = 16;
        this.payload = new WeakReference<>(handler);
        this.extra = resourceKey;
    }

    // the first object becomes the extra and the second the payload
    public TaskRunner(Object extra, int taskId, Object payload, boolean ignored) {
        // This overload swaps the order: the first object lands in extra and the third in payload.
        // The boolean has no effect on the fields. Case 20 depends on the swap: new
        // TaskRunner(offlineAdManager, 21, codeSeatId, false) gives case 21 the manager as extra
        // and the seat id as payload, which matches the casts there.
        this.taskId = taskId;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * The service becomes payload and referrerTask becomes extra, matching the casts in case 27.
     */
    public TaskRunner(X_2 referrerTask, H service, X_2 unusedTask) {
        this.taskId = 27;
        this.payload = service;
        this.extra = referrerTask;
    }

    /**
     * Only view and animator are kept; they are what case 14 uses.
     */
    public TaskRunner(View view, c0_2 animation, InsetsBounds bounds, ValueAnimator animator) {
        this.taskId = 14;
        this.payload = view;
        this.extra = animator;
    }
}
