/*
 * Runs one of many unrelated background jobs, chosen by the integer kind fixed at construction.
 * The jobs cover WorkManager future and constraint-proxy bookkeeping, ad template scaling and
 * offline web-form loading, ad signal and cookie handling, measurement service calls, a single
 * HTTP fetch, and ad event reports. The constructors fill the untyped slots target, payload and
 * extra, and run casts them back according to kind, so a caller must pair each kind with the slot
 * types its branch expects or a ClassCastException follows. Several kinds delegate to private
 * helpers, and kind 21 hands its HTTP outcome to onNetworkResponse. Any kind outside 0 to 28 falls
 * to the default branch, which turns a JSON payload into an event report.
 */
package app.task;

import ads.click.AdServiceRegistry;

import execution.WorkerRunner;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.lifecycle.m0_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;
import androidx.work.impl.utils.futures.i_2;
import androidx.work.m_2;

import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil;
import com.cloud.hisavana.sdk.ad.template.TemplateRenderEnum;
import com.cloud.hisavana.sdk.common.activity.TAdWebFormsActivity;
import com.cloud.hisavana.sdk.common.util.TaskExecutor;
import com.cloud.hisavana.sdk.common.util.PackageUtil;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.AdSdkLogger;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.nonagon.signalgeneration.D_2;
import com.google.android.gms.ads.nonagon.signalgeneration.F_2;
import com.google.android.gms.ads.nonagon.signalgeneration.g_2;
import com.google.android.gms.ads.nonagon.signalgeneration.w_2;
import com.google.android.gms.common.internal.r;
import com.google.android.gms.internal.ads.Qj;
import com.google.android.gms.internal.ads.rd;
import com.google.android.gms.internal.measurement.Q0_2;
import com.google.android.gms.internal.measurement.S;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.measurement.internal.B0_2;
import com.google.android.gms.measurement.internal.C_2;
import com.google.android.gms.measurement.internal.K_2;
import com.google.android.gms.measurement.internal.L0_2;
import com.google.android.gms.measurement.internal.M0_2;
import com.google.android.gms.measurement.internal.M_2;
import com.google.android.gms.measurement.internal.R0_2;
import com.google.android.gms.measurement.internal.W_2;
import com.google.android.gms.measurement.internal.Z_2;
import com.google.android.gms.measurement.internal.b1_2;
import com.google.android.gms.measurement.internal.d0_2;
import com.google.android.gms.measurement.internal.g0_2;
import com.google.android.gms.measurement.internal.k0;
import com.google.android.gms.measurement.internal.l1_2;
import com.google.android.gms.measurement.internal.t0_2;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzje$zza;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzon;
import com.transsion.core.pool.TypedDelegate;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three Object slots hold different things for each kind; the casts in run and in the helpers
 * are the only record of which type each slot must carry for a given kind.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Final, so the branch a task takes is fixed for its whole life even if it is posted
     * repeatedly, as kind 0 does with its handler.
     */
    public final int kind;
    public Object target;
    public Object payload;
    public Object extra;

    /**
     * Leaves all three slots null, so any kind whose branch casts and dereferences a slot would
     * throw; the fields are public, so a caller may fill them after construction.
     */
    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    /**
     * Always builds a kind 21 task; name is only passed to r.f and is not stored, and the uploader
     * in extra later supplies the scheduler used by onNetworkResponse.
     */
    public BackgroundTask(L0_2 uploader, String name, URL url, W_2 callback) {
        this.kind = 21;
        this.extra = uploader;
        r.f(name);
        this.target = url;
        this.payload = callback;
    }

    /**
     * Argument order is target, extra, payload, kind, and extra must be a String here; the
     * constructors below take the same slots in other orders, so a swapped argument compiles and
     * fails only at the cast in run.
     */
    public BackgroundTask(Object target, String extra, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Here extra comes first and kind second, unlike the neighbouring constructors.
     */
    public BackgroundTask(
            Object extra, int kind, Object target, Object payload) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
        this.payload = payload;
    }

    /**
     * flag is accepted but never stored or read.
     */
    public BackgroundTask(Object target, Object payload, Object extra, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Always kind 12; each object is held through a WeakReference so a queued task does not keep
     * the activity, ad or handler alive, and the branch returns quietly once any needed one has
     * been collected.
     */
    public BackgroundTask(TAdWebFormsActivity activity, AdsDTO adsDTO, Handler handler) {
        this.kind = 12;
        this.target = new WeakReference<>(activity);
        this.payload = new WeakReference<>(adsDTO);
        this.extra = new WeakReference<>(handler);
    }

    /**
     * Kind first, then payload, target and a String extra.
     */
    public BackgroundTask(int kind, Object payload, Object target, String extra) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int taskKind = kind;
        switch (taskKind) {
            case 0: {
                // 条件恒为假，心跳上报不会执行
                if (0L > 0L) {
                    if (settings.HeartbeatSettings.enabled) {
                        // The date formatter is created lazily in payload and reused on every
                        // later run.
                        if ((SimpleDateFormat) payload == null) {
                            payload = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                        }
                        String today = ((SimpleDateFormat) payload).format(new Date());
                        // extra remembers the last day reported, so the heartbeat goes out at most
                        // once per calendar day even though the task reposts itself hourly.
                        if (!today.equals((String) extra)) {
                            for (Integer trackerId : (CopyOnWriteArrayList<Integer>) tracking.TrackerRegistry.trackerIds) {
                                // Tracker id 9999 is skipped; every other registered id gets its
                                // own report.
                                if (trackerId.intValue() != 9999) {
                                    EventReporter.get(trackerId.intValue()).report("app_heartbeat", null, trackerId.intValue());
                                }
                            }
                            extra = today;
                        }
                    }
                    ((Handler) target).postDelayed(this, 3600000L);
                }
                return;
            }
            case 1: {
                boolean booleanValue = true;
                try {
                    // If get fails, booleanValue stays at its initial true, so onExecuted is still
                    // called and receives true.
                    booleanValue = ((Boolean) ((i_2) payload).get()).booleanValue();
                } catch (InterruptedException | ExecutionException e) {
                }
                ((execution.WorkProcessor) target).onExecuted((String) extra, booleanValue);
                return;
            }
            case 2: {
                i_2 future = (i_2) payload;
                WorkerRunner runner = (WorkerRunner) extra;
                try {
                    ((i_2) target).get();
                    m_2 logger = m_2.g();
                    String tag = WorkerRunner.TAG;
                    logger.d(tag, "Starting work for " + runner.workSpec.workerClassName);
                    // The future returned by startWork is kept on the runner as workerFuture and
                    // passed to future.l.
                    future.l(runner.workerFuture = runner.worker.startWork());
                    return;
                } catch (Throwable th) {
                    future.k(th);
                    return;
                }
            }
            case 3: {
                String workDescription = (String) extra;
                WorkerRunner runner = (WorkerRunner) payload;
                try {
                    try {
                        androidx.work.l_2 result = (androidx.work.l_2) ((i_2) target).get();
                        // A null result is only logged; runner.result is not set, and the finally
                        // block still calls onWorkFinished.
                        if (result == null) {
                            m_2 logger = m_2.g();
                            String tag = WorkerRunner.TAG;
                            logger.f(tag, runner.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                            return;
                        }
                        m_2 logger = m_2.g();
                        String tag = WorkerRunner.TAG;
                        logger.d(tag, String.format("%s returned a %s result.", runner.workSpec.workerClassName, result));
                        runner.result = result;
                        return;
                    } catch (CancellationException e) {
                        m_2 logger = m_2.g();
                        String tag = WorkerRunner.TAG;
                        logger.h(tag, workDescription + " was cancelled", e);
                        return;
                    }
                } catch (InterruptedException | ExecutionException e) {
                    m_2 logger = m_2.g();
                    String tag = WorkerRunner.TAG;
                    logger.f(tag, workDescription + " failed because it threw an exception/error", e);
                    return;
                } finally {
                    // Runs on every path, including null result, cancellation and failure, so the
                    // runner always learns the work has ended.
                    runner.onWorkFinished();
                }
            }
            case 4: {
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) extra;
                Context context = (Context) payload;
                Intent intent = (Intent) target;
                try {
                    // Each missing extra reads as false, so an intent without a key disables that
                    // proxy component.
                    boolean batteryNotLowProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryChargingProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLowProxyEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkStateProxyEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    m_2 logger = m_2.g();
                    String tag = androidx.work.Logger.tagWithPrefix("ConstrntProxyUpdtRecvr");
                    logger.d(tag, "Updating proxies: BatteryNotLowProxy enabled (" + batteryNotLowProxyEnabled
                            + "), BatteryChargingProxy enabled (" + batteryChargingProxyEnabled
                            + "), StorageNotLowProxy (" + storageNotLowProxyEnabled
                            + "), NetworkStateProxy enabled (" + networkStateProxyEnabled + ")");
                    components.ComponentSwitch.setEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy", batteryNotLowProxyEnabled);
                    components.ComponentSwitch.setEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy", batteryChargingProxyEnabled);
                    components.ComponentSwitch.setEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy", storageNotLowProxyEnabled);
                    components.ComponentSwitch.setEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy", networkStateProxyEnabled);
                    return;
                } finally {
                    // Finishing the pending broadcast in finally keeps the receiver from being
                    // left pending if a component switch throws.
                    pendingResult.finish();
                }
            }
            case 5: {
                androidx.work.impl.model.WorkSpec workSpec = ((WorkDatabase) target).workSpecDao().getWorkSpec((String) extra);
                // An unknown id or a spec without constraints is ignored, so only constrained work
                // reaches the tracker.
                if (workSpec == null || !workSpec.hasConstraints()) {
                    return;
                }
                // The map, the list and the tracker update change under one lock, so the tracker
                // is always replaced with a list that matches the map.
                synchronized (((scheduling.ConstraintScheduler) payload).lock) {
                    ((scheduling.ConstraintScheduler) payload).specsById.put((String) extra, workSpec);
                    ((scheduling.ConstraintScheduler) payload).specs.add(workSpec);
                    scheduling.ConstraintScheduler scheduler = (scheduling.ConstraintScheduler) payload;
                    scheduler.tracker.replace(scheduler.specs);
                }
                return;
            }
            case 6:
                ((execution.WorkManagerContext) target).processor.startWork((m0_2) payload, (String) extra);
                return;
            // Kinds 7 to 10 do no work here; each wraps this task with a fixed code and hands it
            // on, so the behaviour they trigger lives in CallbackTask or TypedDelegate.
            case 7:
                ((queue.TaskQueue) target).execute(new callbacks.CallbackTask(this, 5));
                return;
            case 8:
                ((queue.TaskQueue) target).execute(new callbacks.CallbackTask(this, 4));
                return;
            case 9:
                ((dispatcher.TaskDispatcher) target).dispatch(new callbacks.CallbackTask(this, 6));
                return;
            case 10:
                ((dispatcher.TaskDispatcher) target).dispatch(new TypedDelegate(this, 8));
                return;
            case 11: {
                TemplateRenderEnum templateRenderEnum = (TemplateRenderEnum) extra;
                View mailRootView = (View) target;
                float scale = templateRenderEnum.getScale(mailRootView);
                // A scale of exactly 0 from the target view stops the branch after a level 3 log;
                // any other value, even a negative one, is applied to the payload view.
                if (scale == 0.0f) {
                    AdSdkLogger.get().log(3, "TemplateRenderEnum", "scaleWidth_scale -- 0 -- return");
                    return;
                }
                templateRenderEnum.beginScale((View) payload, scale);
                return;
            }
            case 12: {
                TAdWebFormsActivity activity = ((WeakReference<TAdWebFormsActivity>) target).get();
                AdsDTO adSlotDTO = ((WeakReference<AdsDTO>) payload).get();
                // Either reference may have been collected since construction; then nothing is
                // loaded and no fallback runs.
                if (adSlotDTO == null || activity == null) {
                    return;
                }
                try {
                    // Only offline ads recompute localPath from the disk cache; for other ads the
                    // value already on the activity is used as it stands.
                    if (adSlotDTO.isOfflineAd()) {
                        String url = activity.url;
                        String localPath = "";
                        // 检查 url 是否为空
                        if (!TextUtils.isEmpty(url)) {
                            // The cache file for the URL is looked up with
                            // DiskLruCacheUtil.getCachePath(1, url); if the URL is empty or the
                            // file is absent, localPath is set to the empty string, which later
                            // sends the branch to loadFallback.
                            String diskCacheDir = DiskLruCacheUtil.getCachePath(1, url);
                            File file = new File(diskCacheDir);
                            if (file.exists()) {
                                localPath = file.getAbsolutePath();
                            }
                        }
                        activity.localPath = localPath;
                    }
                    if (!TextUtils.isEmpty(activity.localPath)) {
                        // The cached HTML is read synchronously on this thread so the handler only
                        // receives finished text.
                        String htmlString = TaskExecutor.readText(activity.localPath);
                        if (!TextUtils.isEmpty(htmlString)) {
                            // 从 WeakReference 中获取 Handler
                            Handler mHandler = ((WeakReference<Handler>) extra).get();
                            // If the handler has been collected, the branch returns without
                            // calling loadFallback, so nothing is shown by this task.
                            if (mHandler == null) {
                                return; // 避免 NullPointerException
                            }
                            // The receiving handler must check what == 1 and read the HTML under
                            // the key load_runnable_data.
                            Message msg = Message.obtain();
                            msg.what = 1;
                            Bundle data = new Bundle();
                            data.putString("load_runnable_data", htmlString);
                            msg.setData(data);
                            mHandler.sendMessage(msg);
                            return; // 成功加载并发送消息，直接返回
                        }
                    }
                    // 本地路径不可用或读取内容为空时回退
                    activity.loadFallback();
                } catch (Exception e) {
                    // 捕获并记录任何加载过程中发生的异常
                    AdSdkLogger.get().error(Log.getStackTraceString(e));
                }
                return;
            }
            case 13: {
                rd listener = (rd) ((listeners.AdListenerHolder) target).listener;
                // A missing listener drops the event silently.
                if (listener != null) {
                    listener.c((String) extra, (HashMap) payload);
                    return;
                }
                return;
            }
            case 14: {
                com.google.android.gms.ads.nonagon.signalgeneration.a_2 generator = (com.google.android.gms.ads.nonagon.signalgeneration.a_2) target;
                generator.getClass();
                AdServiceRegistry.INSTANCE.cookieManagerProvider.getClass();
                CookieManager cookieManager = cookies.CookieManagerProvider.getCookieManager();
                // A null CookieManager counts as not accepting third-party cookies; otherwise the
                // setting is read for generator.b.
                boolean acceptThirdPartyCookies = cookieManager != null && cookieManager.acceptThirdPartyCookies(generator.b);
                Bundle bundle = (Bundle) payload;
                // The flag is written into the caller's bundle, which is then used as the request
                // extras, so the caller sees the change.
                bundle.putBoolean("accept_3p_cookie", acceptThirdPartyCookies);
                AdFormat adFormat = AdFormat.BANNER;
                adrequest.RequestBuilder builder = new adrequest.RequestBuilder(2);
                builder.addExtras(bundle);
                // The request is always loaded with the banner format, and the outcome goes to the
                // w_2 held in extra.
                TypedDelegate.loadAd(generator.a, adFormat, new query.AdQueryRequest(builder), (w_2) extra);
                return;
            }
            case 15: {
                D_2 signalCache = (D_2) target;
                signalCache.getClass();
                Object obj = payload;
                boolean acceptsCookies = false;
                // A payload that is not a WebView gives false, so those requests share the false
                // bucket.
                if (obj instanceof WebView) {
                    AdServiceRegistry.INSTANCE.cookieManagerProvider.getClass();
                    CookieManager cookieManager = cookies.CookieManagerProvider.getCookieManager();
                    if (cookieManager != null) {
                        acceptsCookies = cookieManager.acceptThirdPartyCookies((WebView) obj);
                    }
                }
                Boolean valueOf = Boolean.valueOf(acceptsCookies);
                // The cached F_2 for this cookie flag is used only while its c is still later than
                // System.currentTimeMillis(); then the pair in extra is answered at once through
                // d.
                if (signalCache.a.containsKey(valueOf) && signalCache.a.get(valueOf) != null) {
                    AdServiceRegistry.INSTANCE.clock.getClass();
                    if (((F_2) signalCache.a.get(valueOf)).c > System.currentTimeMillis()) {
                        signalCache.d((F_2) signalCache.a.get(valueOf), (Pair) extra, true);
                        return;
                    }
                }
                // Otherwise the pair waits in a list kept per flag; putIfAbsent keeps an existing
                // list, so earlier waiting pairs are not lost.
                signalCache.b.putIfAbsent(valueOf, new ArrayList());
                ((List) signalCache.b.get(valueOf)).add((Pair) extra);
                return;
            }
            case 16: {
                Qj qj = (Qj) target;
                qj.getClass();
                // A copy of qj.a is edited, leaving qj.a itself unchanged.
                ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap(qj.a);
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty((String) extra)) {
                    concurrentHashMap.put("action", (String) extra);
                }
                // A pair is added only when both parts are non-empty, and later entries overwrite
                // earlier keys, including action. Example: pairs (a,1), (b,empty), (a,2) add only
                // a=2.
                for (int i = 0; i < ((Pair[]) payload).length; i++) {
                    Pair pair = ((Pair[]) payload)[i];
                    String first = (String) pair.first;
                    String second = (String) pair.second;
                    if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                        concurrentHashMap.put(first, second);
                    }
                }
                qj.b(concurrentHashMap, false);
                return;
            }
            case 17: {
                ((k0) extra).a.b0();
                zzae conditionalProperty = (zzae) target;
                // The branch depends on whether zzc.zza() returns null: null calls o, anything
                // else calls H, both after b0.
                if (conditionalProperty.zzc.zza() == null) {
                    ((k0) extra).a.o(conditionalProperty, (zzo) payload);
                    return;
                } else {
                    ((k0) extra).a.H(conditionalProperty, (zzo) payload);
                    return;
                }
            }
            case 18:
                applyEventTransform();
                return;
            case 19:
                ((k0) payload).a.b0();
                ((k0) payload).a.q((zzbf) target, (String) extra);
                return;
            case 20: {
                k0 service = (k0) extra;
                service.a.b0();
                zzon userProperty = (zzon) target;
                // A null zza() sends only the property's zza to w; otherwise the whole property
                // goes to t.
                if (userProperty.zza() == null) {
                    service.a.w(userProperty.zza, (zzo) payload);
                    return;
                } else {
                    service.a.t(userProperty, (zzo) payload);
                    return;
                }
            }
            case 21: {
                // g0_2.f and P run on k before any network work, and the same task later reports
                // through the scheduler from extra.
                d0_2 k = ((g0_2) ((L0_2) extra).a).k;
                g0_2.f(k);
                k.P();
                HttpURLConnection httpConnection = null;
                Map<String, List<String>> map = null;
                // These start empty, so a failure before the response arrives is reported with
                // code 0 and null headers.
                int responseCode = 0;
                byte[] responseBody;
                try {
                    URL url = (URL) target;
                    // 仅获取并释放 M_2 的类锁
                    synchronized (com.google.android.gms.internal.measurement.M_2.class) {
                    }
                    URLConnection connection = url.openConnection();
                    // A URL whose connection is not HTTP, such as a file URL, is turned into an
                    // IOException and so reported as an error with code 0.
                    if (!(connection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    HttpURLConnection configuredConnection = (HttpURLConnection) connection;
                    configuredConnection.setDefaultUseCaches(false);
                    // Connect timeout is 60000 ms and read timeout 61000 ms; redirects are not
                    // followed, so a 3xx code is reported as it is.
                    configuredConnection.setConnectTimeout(60_000);
                    configuredConnection.setReadTimeout(61_000);
                    configuredConnection.setInstanceFollowRedirects(false);
                    configuredConnection.setDoInput(true);
                    httpConnection = configuredConnection;

                    responseCode = httpConnection.getResponseCode();
                    map = httpConnection.getHeaderFields();

                    responseBody = L0_2.H(httpConnection);
                } catch (IOException e) {
                    if (httpConnection != null) {
                        httpConnection.disconnect();
                    }
                    onNetworkResponse(responseCode, e, null, map);
                    return;
                } catch (Throwable e) {
                    if (httpConnection != null) {
                        httpConnection.disconnect();
                    }
                    onNetworkResponse(responseCode, null, null, map);
                    throw e;
                }
                // On success the connection is closed first, then the code and body are reported
                // with no error.
                httpConnection.disconnect();
                onNetworkResponse(responseCode, null, responseBody, map);
                return;
            }
            case 22:
                fetchAppInstanceIdLocked();
                return;
            case 23:
                fetchAppInstanceId();
                return;
            case 24:
                sendDefaultEventParams();
                return;
            case 25: {
                com.google.android.gms.measurement.internal.d_2 jobHelper = (com.google.android.gms.measurement.internal.d_2) target;
                ((K_2) payload).p.g("AppMeasurementJobService processed last upload request.");
                ((b1_2) ((Service) jobHelper.b)).b((JobParameters) extra);
                return;
            }
            case 26:
                fetchResultAsync();
                return;
            case 27:
                ((web.ScriptRunner) payload).getClass();
                // evaluate is called statically; payload is only checked for null by getClass.
                web.ScriptRunner.evaluate((WebView) target, (String) extra);
                return;
            case 28:
                reportSspClick();
                return;
            default:
                //ssp
                try {
                    String eventName = (String) extra;
                    // payload must be JSON object text; anything else throws JSONException, which
                    // is caught below, so no event is sent.
                    JSONObject jSONObject = new JSONObject((String) payload);
                    // 创建一个新的Bundle对象，用于存储解析后的键值对
                    Bundle params = reporting.ReportBundles.create(null);
                    Iterator<String> keys = jSONObject.keys();
                    if (keys != null) {
                        // 遍历JSONObject中的所有键值对，并将它们添加到Bundle中
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object value = jSONObject.get(key);
                            if (value == null) {
                                continue;
                            } else {
                                AdSdkLogger.get().log(3, "ssp", value.toString());
                                // Values are matched by their simple class name, so only boxed
                                // Integer, Double, Long, String and Boolean are copied. Example:
                                // {"n":5,"p":1.5,"o":{}} puts int n=5 and double p=1.5, while the
                                // nested object is only logged as not supported.
                                String simpleName = value.getClass().getSimpleName();
                                if (simpleName.equals("Integer")) {
                                    params.putInt(key, (Integer) jSONObject.get(key));
                                } else {
                                    if (simpleName.equals("Double")) {
                                        params.putDouble(key, ((Double) jSONObject.get(key)).doubleValue());
                                    } else {
                                        if (simpleName.equals("Long")) {
                                            params.putLong(key, ((Long) jSONObject.get(key)).longValue());
                                        } else {
                                            if (simpleName.equals("String")) {
                                                params.putString(key, (String) jSONObject.get(key));
                                            } else {
                                                if (simpleName.equals("Boolean")) {
                                                    params.putBoolean(key, ((Boolean) jSONObject.get(key)).booleanValue());
                                                } else {
                                                    AdSdkLogger.get().log(3, "ssp", "type not supported");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    AdsDTO adsDTO = (AdsDTO) target;
                    // 检查AdsDTO对象是否非空，并从中提取信息添加到Bundle中
                    if (adsDTO != null) {
                        // These ad fields are written after the JSON keys, so a JSON key with the
                        // same name is overwritten.
                        params.putInt("code_seat_type", adsDTO.getCodeSeatType());
                        params.putString("advertiser_id", adsDTO.getAdvertiserId());
                        params.putString("plan_id", adsDTO.getPlanId());
                        params.putString("ad_group_id", adsDTO.getAdGroupId());
                        params.putString("ad_creative_id", adsDTO.getAdCreativeId());
                        params.putInt("is_offline_ad", adsDTO.isOfflineAd() ? 1 : 0);
                        // 如果AdsDTO有关联的AdxImpBean，则也将其信息添加到Bundle中
                        AdxImpBean impressionBean = adsDTO.getImpBeanRequest();
                        // request_id and code_seat_id are added only when the ad carries an
                        // impression bean.
                        if (impressionBean != null) {
                            params.putString("request_id", impressionBean.requestId);
                            params.putString("code_seat_id", impressionBean.pmid);
                        }
                    }
                    // event_ts is written last, so it always holds the send time even if the JSON
                    // had that key.
                    params.putLong("event_ts", System.currentTimeMillis());
                    // 构造并记录一个新的事件
                    events.TrackEvent trackEvent = new events.TrackEvent(eventName, 8765);
                    trackEvent.setParams(params);
                    trackEvent.send();
                    return;
                } catch (JSONException e2) {
                    // 捕获并记录任何解析JSON时发生的异常
                    AdSdkLogger.get().error(Log.getStackTraceString(e2));
                    return;
                }
        }
    }

    /**
     * Hands the event in target to service.D1, possibly renamed, edited or followed by extra
     * events, using the app info in payload and the measurement object reached through extra.
     */
    private void applyEventTransform() {
        k0 service = (k0) extra;
        service.getClass();
        zzbf event = (zzbf) target;
        // Only _cmp events whose _cis parameter is referrer broadcast or referrer API are renamed
        // to _cmpx; their parameters and the zzc and zzd values are kept.
        boolean isCampaignEvent = "_cmp".equals(event.zza);
        l1_2 measurement = service.a;
        if (isCampaignEvent) {
            zzbe params = event.zzb;
            if (params != null && params.zza() != 0) {
                String source = event.zzb.zzd("_cis");
                if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                    measurement.zzj().m.f(event.toString(), "Event has been filtered ");
                    event = new zzbf("_cmpx", event.zzb, event.zzc, event.zzd);
                }
            }
        }
        Z_2 config = measurement.a;
        M_2 helper = measurement.g;
        l1_2.s(config);
        zzo appInfo = (zzo) payload;
        String appId = appInfo.zza;
        // Without an app id, or below without a loaded config, the event goes to D1 unchanged.
        if (TextUtils.isEmpty(appId)) {
            service.D1(event, appInfo);
            return;
        }
        Q0_2 eesConfig = (Q0_2) config.h.get(appId);
        // A config whose o() is 0 is treated the same as no config.
        if (eesConfig == null || eesConfig.o() == 0) {
            service.D1(event, appInfo);
            return;
        }
        measurement.zzj().p.f(appInfo.zza, "EES config found for");
        Z_2 loadedConfig = measurement.a;
        l1_2.s(loadedConfig);
        String eesAppId = appInfo.zza;
        // The engine comes from the k store of the config for this app id; an empty id gives no
        // engine.
        v_2 engine = TextUtils.isEmpty(eesAppId) ? null : (v_2) loadedConfig.k.b(eesAppId);
        if (engine == null) {
            measurement.zzj().p.f(appInfo.zza, "EES not loaded for");
            service.D1(event, appInfo);
            return;
        }
        boolean applied = false;
        try {
            l1_2.s(helper);
            HashMap map = M_2.X(event.zzb.zzb(), true);
            String eventName = event.zza;
            // If t0_2.c maps the event name, the mapped name is sent to the engine, while log
            // messages keep the original name.
            String mappedName = t0_2.c(eventName, t0_2.c, t0_2.a);
            if (mappedName != null) {
                eventName = mappedName;
            }
            applied = engine.b(new com.google.android.gms.internal.measurement.c_2(eventName, event.zzd, map));
        } catch (zzc e) {
            measurement.zzj().f.h("EES error. appId, eventName", appInfo.zzb, event.zza);
        }
        if (!applied) {
            measurement.zzj().p.f(event.zza, "EES was not applied to event");
            service.D1(event, appInfo);
            return;
        }
        m0_2 result = engine.c;
        // When result.c differs from result.b, the converted edited event replaces the original;
        // otherwise the original is sent, so D1 gets exactly one main event.
        if (!((com.google.android.gms.internal.measurement.c_2) result.c).equals((com.google.android.gms.internal.measurement.c_2) result.b)) {
            measurement.zzj().p.f(event.zza, "EES edited event");
            l1_2.s(helper);
            service.D1(M_2.S((com.google.android.gms.internal.measurement.c_2) result.c), appInfo);
        } else {
            service.D1(event, appInfo);
        }
        if (((ArrayList) engine.c.d).isEmpty()) {
            return;
        }
        // Each created event is sent after the main one. Example: two created events lead to three
        // D1 calls in all.
        for (com.google.android.gms.internal.measurement.c_2 createdEvent : (ArrayList<com.google.android.gms.internal.measurement.c_2>) result.d) {
            measurement.zzj().p.f(createdEvent.a, "EES logging created event");
            l1_2.s(helper);
            service.D1(M_2.S(createdEvent), appInfo);
        }
    }

    private void fetchAppInstanceId() {
        zzo appInfo = (zzo) target;
        S callback = (S) payload;
        R0_2 client = (R0_2) extra;
        String str = null;
        try {
            try {
                // Without analytics storage consent the stored id is cleared with null and the
                // method returns, but the finally block still answers the callback.
                if (!client.B().N().i(zzje$zza.ANALYTICS_STORAGE)) {
                    client.zzj().l.g("Analytics storage consent denied; will not get app instance id");
                    client.E().g0(null);
                    client.B().h.h(null);
                    return;
                }
                C_2 service = client.d;
                // With no service connection nothing is stored, and the callback receives null.
                if (service == null) {
                    client.zzj().f.g("Failed to get app instance id");
                    return;
                }
                str = service.T0(appInfo);
                if (str != null) {
                    client.E().g0(str);
                    client.B().h.h(str);
                }
                client.V();
            } catch (RemoteException e) {
                client.zzj().f.f(e, "Failed to get app instance id");
            }
        } finally {
            // Runs on every path, so the callback always gets an answer: the id when T0 returned
            // one, otherwise null.
            client.C().g0(str, callback);
        }
    }

    // 调用 g_2 获取结果，并将结果封装在 B0_2 中，然后发布到 Handler 队列中
    private void fetchResultAsync() {
        // The result stays null if call throws, so the callback cannot tell a failure from a null
        // result.
        Object obj = null;
        // 尝试调用 g_2 获取结果
        try {
            obj = ((g_2) payload).call();
        } catch (Exception e) {
            // 捕获获取结果过程中可能抛出的异常，并且不进行任何操作
        }

        // 将获取到的结果（或异常的空结果）封装成 B0_2 对象
        B0_2 resultTask = new B0_2(12, (results.ResultCallback) extra, obj);

        // 将 B0_2 对象发布到指定的 Handler 队列中以便处理
        ((Handler) target).post(resultTask);
    }

    /**
     * Works like fetchAppInstanceId, but stores the id in the AtomicReference held in target and
     * wakes a thread waiting on that reference instead of answering a callback.
     */
    private void fetchAppInstanceIdLocked() {
        // Holding the reference's monitor is required for the notify in finally; without it notify
        // would throw IllegalMonitorStateException.
        synchronized ((AtomicReference) target) {
            try {
                if (!((R0_2) extra).B().N().i(zzje$zza.ANALYTICS_STORAGE)) {
                    ((R0_2) extra).zzj().l.g("Analytics storage consent denied; will not get app instance id");
                    ((R0_2) extra).E().g0(null);
                    ((R0_2) extra).B().h.h(null);
                    ((AtomicReference) target).set(null);
                    return;
                }
                C_2 service = ((R0_2) extra).d;
                // On this path the reference keeps its previous value, and the waiting thread is
                // still woken.
                if (service == null) {
                    ((R0_2) extra).zzj().f.g("Failed to get app instance id");
                    return;
                }
                zzo appInfo = (zzo) payload;
                ((AtomicReference) target).set(service.T0(appInfo));
                String str = (String) ((AtomicReference) target).get();
                if (str != null) {
                    ((R0_2) extra).E().g0(str);
                    ((R0_2) extra).B().h.h(str);
                }
                ((R0_2) extra).V();
            } catch (RemoteException e) {
                ((R0_2) extra).zzj().f.f(e, "Failed to get app instance id");
            } finally {
                ((AtomicReference) target).notify();
            }
        }
    }


    private void sendDefaultEventParams() {
        zzo appInfo = (zzo) target;
        R0_2 client = (R0_2) extra;
        C_2 service = client.d;
        // Without a service connection the bundle is dropped after a log entry, and nothing is
        // retried.
        if (service == null) {
            client.zzj().f.g("Failed to send default event parameters to service");
            return;
        }
        try {
            // A RemoteException from the service is logged and does not escape run.
            service.A_3((Bundle) payload, appInfo);
        } catch (RemoteException e) {
            client.zzj().f.f(e, "Failed to send default event parameters to service");
        }
    }

    /**
     * Sends the ad_ssp_click event for the ad in target, built from the event data in extra and
     * the Boolean in payload.
     */
    private void reportSspClick() {
        AdsDTO adsDTO;
        String eventData = (String) extra;
        // An empty extra sends nothing at all.
        if (!TextUtils.isEmpty(eventData)) {
            Bundle params = reporting.ReportBundles.create(null);
            params.putString("event_data_set", eventData);
            params.putInt("turn_off_per_ads", privacy.PersonalizationSettings.getTurnOffFlag());
            adsDTO = (AdsDTO) this.target;
            AdxImpBean impressionBean = null;
            // The impression bean is read only when the ad exists, so a null ad skips the game and
            // ext fields.
            if (adsDTO != null && adsDTO.getImpBeanRequest() != null) {
                impressionBean = adsDTO.getImpBeanRequest();
            }
            if (impressionBean != null) {
                params.putString("game_name", impressionBean.gameName);
                params.putString("game_scene", impressionBean.gameScene);
                params.putString("ext_info", impressionBean.getExtInfoJson());
            }
            analytics.BundleExtras.append(params);
            // is_install_ps is 1 when the package lookup returns info, and ps_version then holds
            // its versionCode; otherwise 0 and the empty string.
            PackageInfo packageInfo = PackageUtil.getPackageInfo(com.google.firebase.b_2.t(), "com.transsnet.store");
            params.putInt("is_install_ps", packageInfo == null ? 0 : 1);
            params.putString("ps_version", packageInfo == null ? "" : String.valueOf(packageInfo.versionCode));
            // A null ad adds only is_ps_type 0 among the ad-specific fields.
            if (adsDTO == null) {
                params.putInt("is_ps_type", 0);
            } else {
                params.putInt("is_ps_type", PackageUtil.isPsAd(adsDTO) ? 1 : 0);
                params.putString("click_link", adsDTO.getClick_link());
                params.putInt("is_jump_to_halfscreen", adsDTO.isJumpToHalfscreen() ? 1 : 0);
                params.putInt("material_type", adsDTO.getMaterialType());
                params.putInt("slot_height", adsDTO.getViewHeight());
                params.putInt("slot_width", adsDTO.getViewWidth());
                sdkconfig.SdkConfig sdkConfig = sdkconfig.SdkConfigHolder.config;
                params.putInt("is_test_request", adsDTO.getTestResponse().booleanValue() ? 1 : 0);
                params.putString("half_screen_type", adsDTO.getHalfScreenType());
                params.putInt("is_halfscreen_ad", adsDTO.getPslinkInfoStatus() ? 1 : 0);
                params.putInt("track_type", adsDTO.getTrackType());
            }
            // payload must be a non-null Boolean here, since it is unboxed directly.
            params.putInt("is_ps_reporting", ((Boolean) this.payload).booleanValue() ? 1 : 0);
            // The ad and common info are added after the fields above, so they can overwrite keys
            // of the same name.
            reporting.ReportBundles.putAdInfo(adsDTO, params);
            reporting.ReportBundles.putCommonInfo(params);
            // Sent with the fixed code 2411 and the full bundle.
            events.TrackEvent trackEvent = new events.TrackEvent("ad_ssp_click", 2411);
            trackEvent.setParams(params);
            trackEvent.send();
        }
    }

    /**
     * Called by the kind 21 branch on every exit path; it puts the code, error and body into an
     * M0_2 built with 0, with this task as its c, and passes it to scheduler.M, using the d0_2
     * returned by d() on the uploader in extra.
     */
    public void onNetworkResponse(int responseCode, IOException error, byte[] body, Map headers) {
        d0_2 scheduler = ((L0_2) extra).d();
        M0_2 responseTask = new M0_2(0);
        responseTask.c = this;
        responseTask.b = responseCode;
        responseTask.d = error;
        responseTask.e = body;
        scheduler.M(responseTask);
    }
}
