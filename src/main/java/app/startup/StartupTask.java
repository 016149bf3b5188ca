/*
 * Runs one of several startup jobs chosen by the integer taskId given at construction. The jobs
 * include storing the advertising id, sending a device event, optionally preloading a network
 * request, warming a cache, loading emoji support, sampling network availability, and a pass that
 * sorts ad sessions into viewable and not viewable before queuing session-update tasks. The cases
 * share nothing directly; each one reads or writes static fields of other classes. Case 8 posts
 * runnables to a handler, and case 11 reposts this same instance every 500 ms, so that instance
 * keeps repeating. Any id without its own case falls to the default branch, which calls
 * ResultHelper.initialize().
 */
package app.startup;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.m0_2;

import com.cloud.hisavana.sdk.manager.NetStateManager;
import com.cloud.hisavana.sdk.manager.VideoMeasureManager;
import com.google.android.gms.internal.ads.Ll;
import com.google.android.gms.internal.measurement.U1_2;
import com.google.firebase.b_2;
import com.iab.omid.library.unity3d.walking.c_2;
import com.transsion.athena.data.TrackData;

import adview.ViewRecord;
import advertising.AdvertisingInfo;
import app.task.AthenaManager;
import app.result.NetworkUtil;
import app.result.InterstitialAdHolder;
import app.result.ResultHelper;
import app.utils.CommonUtils;
import util.BundleFactory;
import cache.CacheWarmer;
import callbacks.ResponseHandler;
import config.ConfigStore;
import util.device.DeviceUtils;
import emoji.EmojiCompatHolder;
import events.EventBuilder;
import exposure.ViewExposureTracker;
import http.HttpRequest;
import json.JsonUtils;
import launch.LaunchRecords;
import athena.Hashes;
import logging.AppLog;
import recorder.AdSessionContext;
import recorder.EventRecorder;
import recorder.RuntimeLog;
import registry.TrackerRegistry;
import session.SessionHelper;
import task.SessionNoopTask;
import task.SessionTask;
import task.SessionUpdateTask;
import video.VideoAdEvent;
import visibility.VectorCache;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link Runnable} that executes one of several startup tasks, selected by
 * {@code taskId} in {@link #run()}.
 */
public final class StartupTask implements Runnable {
    /**
     * Selects the branch taken in run(). Because it is final, an instance always repeats the same
     * job, and case 11 depends on that when it reposts itself.
     */
    public final int taskId;

    public StartupTask(int taskId) {
        this.taskId = taskId;
    }

    private void idle() {
    }

    @Override
    public void run() {
        // Cases 5 and 6 break instead of returning. Nothing follows the switch, so both exits end
        // run() the same way.
        switch (taskId) {
            case 0:
                try {
                    // The result goes into the static AdvertisingInfo.advertisingId, where other
                    // code can read it after this task ends. If the fetch throws, the assignment
                    // is skipped, so any earlier value stays and the exception is only printed.
                    AdvertisingInfo.advertisingId = CommonUtils.INSTANCE.fetchAdvertisingId(b_2.t()).id;
                    AppLog.log("TAG", new Object[]{"advertisingId is " + AdvertisingInfo.advertisingId},
                            4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1: {
                // The getClass() result is discarded. The call only dereferences instance, so a
                // null instance would throw NullPointerException here.
                AthenaManager.instance.getClass();
                // When the SDK is disabled, the only effect is this log line and no device event
                // is built.
                if (!AthenaManager.isEnabled()) {
                    RuntimeLog.info("Athena SDK isAthenaEnable = false");
                } else {
                    TrackData data = new TrackData();
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Requires API level 29 or higher and a granted READ_PRIVILEGED_PHONE_STATE
                    // permission, where 0 is PackageManager.PERMISSION_GRANTED. The next two
                    // blocks repeat the same test, so the iid, isd and aid fields are either all
                    // added or all left out.
                    boolean privileged = sdkInt >= 29
                            && AthenaManager.context.checkCallingOrSelfPermission("android.permission.READ_PRIVILEGED_PHONE_STATE")
                            == 0;
                    if (privileged) {
                        // TrackData.add returns the same object, which lets the calls chain. The
                        // arguments 0 and 1 are passed to DeviceUtils.getIid as they stand.
                        data.add("iid", DeviceUtils.getIid(0)).add("iid2", DeviceUtils.getIid(1));
                    }
                    if (sdkInt >= 29
                            && AthenaManager.context.checkCallingOrSelfPermission("android.permission.READ_PRIVILEGED_PHONE_STATE")
                            == 0) {
                        // The subscription loop below adds isd and isd2 again under the same
                        // permission test, this time using each active subscription's id.
                        data.add("isd", DeviceUtils.getIsd(1)).add("isd2", DeviceUtils.getIsd(2));
                    }
                    if (sdkInt >= 29
                            && AthenaManager.context.checkCallingOrSelfPermission("android.permission.READ_PRIVILEGED_PHONE_STATE")
                            == 0) {
                        data.add("aid", DeviceUtils.getAid());
                    }
                    StringBuilder builder = new StringBuilder();
                    FileInputStream stream = null;
                    try {
                        // Reads the file one byte at a time and appends each byte as its own
                        // String. If the file is missing, builder stays empty. If a read fails
                        // partway, builder keeps whatever was read before the failure.
                        stream = new FileInputStream(new File("/proc/rid"));
                        byte[] buffer = new byte[1];
                        while (stream.read(buffer) != -1) {
                            builder.append(new String(buffer));
                        }
                    } catch (Exception e) {
                        // unreadable chip id is reported as empty
                    } finally {
                        // Closing in finally releases the stream whether or not reading failed. A
                        // failure to close is only logged.
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Exception e) {
                                RuntimeLog.error(e.getMessage());
                            }
                        }
                    }
                    String chipId = builder.toString();
                    // An empty chip id is sent as an empty string. Otherwise only the SHA-256
                    // digest from Hashes.digest goes into the event, never the raw text. The sn
                    // field is added on every path, with no permission test.
                    data.add("chip", TextUtils.isEmpty(chipId) ? "" : Hashes.digest(chipId, "SHA-256"))
                            .add("sn", DeviceUtils.getSn());
                    try {
                        // The string is the value of Context.TELEPHONY_SUBSCRIPTION_SERVICE.
                        // getActiveSubscriptionInfoList can throw SecurityException without
                        // phone-state permission, and the catch below only logs it, so the event
                        // is still sent without the per-slot fields.
                        List<SubscriptionInfo> activeSubscriptionInfoList = ((SubscriptionManager) AthenaManager.context
                                .getSystemService("telephony_subscription_service"))
                                .getActiveSubscriptionInfoList();
                        if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size() > 0) {
                            // The subscription in SIM slot 0 fills isd and the one in slot 1 fills
                            // isd2, each from its own subscription id. Subscriptions in any other
                            // slot are ignored.
                            for (SubscriptionInfo info : activeSubscriptionInfoList) {
                                if (info.getSimSlotIndex() == 0) {
                                    if (Build.VERSION.SDK_INT >= 29
                                            && AthenaManager.context.checkCallingOrSelfPermission("android.permission.READ_PRIVILEGED_PHONE_STATE")
                                            == 0) {
                                        data.add("isd", DeviceUtils.getIsd(info.getSubscriptionId()));
                                        // For a slot-0 subscription the slot-1 test could never
                                        // match, so continue just moves on to the next
                                        // subscription.
                                        continue;
                                    }
                                }
                                if (info.getSimSlotIndex() == 1) {
                                    if (Build.VERSION.SDK_INT >= 29
                                            && AthenaManager.context.checkCallingOrSelfPermission("android.permission.READ_PRIVILEGED_PHONE_STATE")
                                            == 0) {
                                        data.add("isd2", DeviceUtils.getIsd(info.getSubscriptionId()));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        RuntimeLog.error(e.getMessage());
                    }
                    long appId = 9999;
                    // The value 9999 is used both to look up the manager and as the app id of the
                    // "device" event.
                    AthenaManager.getInstance(appId).sendEvent("device", data, appId);
                }
                if (0L > 0L) {
                    AthenaManager manager = AthenaManager.instance;
                    manager.getClass();
                    if (!AthenaManager.isEnabled()) {
                        RuntimeLog.info("Athena SDK isAthenaEnable = false");
                    } else {
                        for (Integer launchAppId : (CopyOnWriteArrayList<Integer>) LaunchRecords.appIds) {
                            // Ids equal to 9999, the id used for the device event above, are
                            // skipped.
                            if (launchAppId.intValue() != 9999) {
                                manager.sendEvent("app_launch", null, launchAppId.intValue());
                            }
                        }
                    }
                }
                return;
            }

            case 2:
                // The key defaults to false, so the request is made only when the stored config
                // turns it on.
                if (ConfigStore.instance.getBoolean("preLoadNet", false)) {
                    HttpRequest httpRequest = new HttpRequest();
                    httpRequest.listener = new ResponseHandler(9);
                    httpRequest.url =
                            "https://api.hisavana.com/hisavana/traffic-dispatch/v1/consumer-not-login/addispatch/query/hiTraffic";
                    httpRequest.perform();
                }
                return;

            case 3:
                // The key is decoded only while keyBytes is empty, so later runs reuse the decoded
                // bytes. Flag 0 is Base64.DEFAULT. warmUp runs on every call, whether or not
                // decoding happened.
                if (InterstitialAdHolder.keyBytes.length == 0) {
                    InterstitialAdHolder.keyBytes = Base64.decode(
                            InterstitialAdHolder.encodedKey(),
                            0
                    );
                }
                CacheWarmer.warmUp();
                return;

            case 4:
                // The only effect is incrementing the shared atomic counter.
                U1_2.i.incrementAndGet();
                return;

            case 5:
                // No work is done for this id.
                break;

            case 6: {
                // The event carries whatever bundle BundleFactory builds from a null argument. The
                // name and the number 8765 are passed as they stand.
                Bundle bundle = BundleFactory.create(null);
                EventBuilder initEvent = new EventBuilder("sdk_initalize", 8765);
                initEvent.setData(bundle);
                initEvent.send();
                break;
            }

            case 7: {
                ViewExposureTracker tracker = ViewExposureTracker.INSTANCE;
                tracker.getClass();
                // Clearing viewToId at the start of each pass keeps ids from an earlier pass from
                // surviving into this one.
                tracker.viewToId.clear();
                for (Iterator iterator = Collections.unmodifiableCollection(TrackerRegistry.instance.records).iterator();
                     iterator.hasNext();) {
                    ViewRecord record = (ViewRecord) iterator.next();
                    record.getClass();
                }
                tracker.lastUpdateNanos = System.nanoTime();
                Ll state = tracker.measureState;
                state.getClass();
                TrackerRegistry registry = TrackerRegistry.instance;
                // These state collections are filled during the pass and all cleared at its end,
                // so between passes they hold nothing.
                HashMap viewToSession = (HashMap) state.b;
                HashSet ancestorViews = (HashSet) state.e;
                HashMap sessionToView = (HashMap) state.d;
                HashMap notViewableReasons = (HashMap) state.h;
                HashSet viewableSessions = (HashSet) state.f;
                HashSet notViewableSessions = (HashSet) state.g;
                // Sort every active session into viewable or not viewable
                if (registry != null) {
                    for (Iterator iterator = Collections.unmodifiableCollection(registry.records).iterator();
                         iterator.hasNext();) {
                        ViewRecord record = (ViewRecord) iterator.next();
                        View view = (View) record.viewRef.get();
                        // Only records that are active and not detached take part. All others are
                        // left out of every set.
                        if (record.active && !record.detached) {
                            String id = record.id;
                            String reason;
                            // The reason is derived in order: "notAttached" if the view is
                            // off-window, then "noWindowFocus" if the focus cache says so, then
                            // the first reason found up the parent chain. A null reason means the
                            // session is viewable.
                            if (view != null) {
                                check: {
                                    if (!view.isAttachedToWindow()) {
                                        reason = "notAttached";
                                    } else {
                                        boolean hasWindowFocus = view.hasWindowFocus();
                                        WeakHashMap focusCache = (WeakHashMap) state.j;
                                        Boolean reportNoFocus;
                                        // A focused view drops its cache entry. An unfocused view
                                        // seen for the first time is cached as FALSE. Since this
                                        // pass only ever stores FALSE, the "noWindowFocus" branch
                                        // needs a TRUE entry that this pass never writes.
                                        if (hasWindowFocus) {
                                            focusCache.remove(view);
                                            reportNoFocus = Boolean.FALSE;
                                        } else if (focusCache.containsKey(view)) {
                                            reportNoFocus = (Boolean) focusCache.get(view);
                                        } else {
                                            reportNoFocus = Boolean.FALSE;
                                            focusCache.put(view, reportNoFocus);
                                        }
                                        if (!reportNoFocus) {
                                            // Walks from the view up through its View parents. The
                                            // first non-null result from
                                            // VectorCache.getInvisibleReason becomes the reason
                                            // and ends the check. Only when the whole chain passes
                                            // are the visited views added to ancestorViews.
                                            HashSet visited = new HashSet<>();
                                            View probe = view;
                                            while (probe != null) {
                                                reason = VectorCache.getInvisibleReason(probe);
                                                if (reason != null) {
                                                    break check;
                                                }
                                                visited.add(probe);
                                                ViewParent parent = probe.getParent();
                                                if (parent instanceof View) {
                                                    probe = (View) parent;
                                                    continue;
                                                }
                                                probe = null;
                                            }
                                            ancestorViews.addAll(visited);
                                            reason = null;
                                        } else {
                                            reason = "noWindowFocus";
                                        }
                                    }
                                }
                                // A viewable session goes into viewableSessions and viewToSession.
                                // The continue skips the reason map, so viewable sessions never
                                // get a reason entry.
                                if (reason == null) {
                                    viewableSessions.add(id);
                                    viewToSession.put(view, id);
                                    Iterator childIterator = record.children.iterator();
                                    if (childIterator.hasNext()) {
                                        throw androidx.privacysandbox.ads.adservices.java.internal.a_2.h(childIterator);
                                    }
                                    continue;
                                }
                                // Sessions without window focus join neither set and get no
                                // reason, so no update of either kind is queued for them in this
                                // pass.
                                if (reason == "noWindowFocus") {
                                    continue;
                                }
                                notViewableSessions.add(id);
                                sessionToView.put(id, view);
                            } else {
                                // A view that has been garbage collected is marked "noAdView". It
                                // gets no sessionToView entry, so adView at 323 is null for it.
                                notViewableSessions.add(id);
                                reason = "noAdView";
                            }
                            notViewableReasons.put(id, reason);
                        }
                    }
                }
                long nanoTime = System.nanoTime();
                AdSessionContext sessionContext = tracker.adSessionContext;
                SessionHelper helper = (SessionHelper) sessionContext.helper;
                int notViewableCount = notViewableSessions.size();
                EventRecorder recorder = tracker.eventRecorder;
                // Each not-viewable session gets its own payload and its own SessionUpdateTask,
                // built over a one-element set, with the trailing argument 0 rather than the 1
                // used for the viewable batch.
                if (notViewableCount > 0) {
                    for (String adSessionId : (HashSet<String>) notViewableSessions) {
                        JSONObject payload = helper.newPayload(null);
                        View adView = (View) sessionToView.get(adSessionId);
                        String notVisibleReason = (String) notViewableReasons.get(adSessionId);
                        // Both paths that add to notViewableSessions also store a reason, so this
                        // test passes for every member in this pass.
                        if (notVisibleReason != null) {
                            JSONObject viewInfo = ((VideoAdEvent) sessionContext.viewProcessor).getViewInfo(adView);
                            // Each put has its own try, so if one fails the other is still
                            // attempted. Failures are only logged and the payload is still sent.
                            try {
                                viewInfo.put("adSessionId", adSessionId);
                            } catch (JSONException e) {
                                DeviceUtils.logError("Error with setting ad session id", e);
                            }
                            try {
                                viewInfo.put("notVisibleReason", notVisibleReason);
                            } catch (JSONException e) {
                                DeviceUtils.logError("Error with setting not visible reason", e);
                            }
                            JsonUtils.appendChild(payload, viewInfo);
                        }
                        JsonUtils.complete(payload);
                        HashSet singleton = new HashSet<>();
                        singleton.add(adSessionId);
                        recorder.getClass();
                        // Enqueue pattern: the task is linked to the queue and appended to the
                        // ArrayDeque in c, and i() is called only while d holds no task.
                        SessionTask task = new SessionUpdateTask(recorder, singleton, payload, nanoTime, 0);
                        m0_2 queue = (m0_2) recorder.taskQueue;
                        task.queue = queue;
                        ((ArrayDeque) queue.c).add(task);
                        if ((SessionTask) queue.d == null) {
                            queue.i();
                        }
                    }
                }
                // All viewable sessions share one payload and one update task. When there are
                // none, a SessionNoopTask is queued instead, so each pass queues exactly one task
                // besides the per-session ones.
                if (viewableSessions.size() > 0) {
                    JSONObject payload = helper.newPayload(null);
                    c_2 viewType = c_2.PARENT_VIEW;
                    helper.getClass();
                    ArrayList rootViews = new ArrayList<>();
                    TrackerRegistry rootRegistry = TrackerRegistry.instance;
                    if (rootRegistry != null) {
                        Collection records = Collections.unmodifiableCollection(rootRegistry.records);
                        // The map compares keys by identity, so each root view instance is added
                        // once, however many records share it.
                        int initialCapacity = records.size() * 2 + 3;
                        IdentityHashMap unique = new IdentityHashMap<>(initialCapacity);
                        // Collect shown root views ordered by z, skipping transparent hierarchies
                        nextRecord:
                        for (ViewRecord record : (Collection<ViewRecord>) records) {
                            View view = (View) record.viewRef.get();
                            // Only views that are attached and shown count. If the view or any
                            // ancestor has alpha exactly 0, the whole record is skipped.
                            if (view != null && view.isAttachedToWindow() && view.isShown()) {
                                View hierarchy = view;
                                while (hierarchy != null) {
                                    if (hierarchy.getAlpha() == 0.0F) {
                                        continue nextRecord;
                                    }
                                    ViewParent parent = hierarchy.getParent();
                                    if (parent instanceof View) {
                                        hierarchy = (View) parent;
                                    } else {
                                        hierarchy = null;
                                    }
                                }
                                View rootView = view.getRootView();
                                if (rootView != null && !unique.containsKey(rootView)) {
                                    unique.put(rootView, rootView);
                                    float z = rootView.getZ();
                                    int insertIndex;
                                    // Insertion sort that keeps rootViews in ascending z order.
                                    // For example, with z values [0, 2] and a new z of 1, the
                                    // index moves from 2 to 1, giving [0, 1, 2]. Equal z values
                                    // keep their arrival order because only a strictly greater z
                                    // moves the index.
                                    for (insertIndex = rootViews.size();
                                         insertIndex > 0 && ((View) rootViews.get(insertIndex - 1)).getZ() > z;
                                         insertIndex--) {
                                    }
                                    rootViews.add(insertIndex, rootView);
                                }
                            }
                        }
                    }
                    // Each root hierarchy is added to the shared payload from lowest to highest z.
                    for (View rootView : (ArrayList<View>) rootViews) {
                        tracker.addViewHierarchy(rootView, (VideoAdEvent) helper.videoAdEvent, payload, false);
                    }
                    JsonUtils.complete(payload);
                    recorder.getClass();
                    SessionTask task = new SessionUpdateTask(recorder, viewableSessions, payload, nanoTime, 1);
                    m0_2 queue = (m0_2) recorder.taskQueue;
                    task.queue = queue;
                    ((ArrayDeque) queue.c).add(task);
                    if ((SessionTask) queue.d == null) {
                        queue.i();
                    }
                } else {
                    recorder.getClass();
                    SessionTask task = new SessionNoopTask(recorder);
                    m0_2 queue = (m0_2) recorder.taskQueue;
                    task.queue = queue;
                    ((ArrayDeque) queue.c).add(task);
                    if ((SessionTask) queue.d == null) {
                        queue.i();
                    }
                }
                // Resetting every collection and the flag a leaves the state empty for the next
                // pass. Skipping this would carry sessions and reasons into the next pass.
                viewToSession.clear();
                ((HashMap) state.c).clear();
                sessionToView.clear();
                ancestorViews.clear();
                viewableSessions.clear();
                notViewableSessions.clear();
                notViewableReasons.clear();
                state.a = false;
                // Time spent since lastUpdateNanos was set at the start of the pass.
                long elapsedNanos = System.nanoTime() - tracker.lastUpdateNanos;
                ArrayList callbacks = tracker.callbacks;
                if (callbacks.size() > 0) {
                    Iterator iterator = callbacks.iterator();
                    if (iterator.hasNext()) {
                        if (iterator.next() == null) {
                            TimeUnit.NANOSECONDS.toMillis(elapsedNanos);
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                return;
            }
            case 8: {
                Handler handler = ViewExposureTracker.handler;
                // When the handler has not been set, nothing is posted. Otherwise refreshTask runs
                // as soon as possible and delayedRefreshTask about 200 ms later.
                if (handler != null) {
                    handler.post(ViewExposureTracker.refreshTask);
                    ViewExposureTracker.handler.postDelayed(
                            ViewExposureTracker.delayedRefreshTask,
                            200L
                    );
                }
                return;
            }

            case 9:
                try {
                    // The trace section marks the load in system traces. Ending it in finally
                    // keeps begin and end balanced even if load throws. load runs only when
                    // EmojiCompatHolder reports a configuration.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompatHolder.isConfigured()) {
                        EmojiCompatHolder.getInstance().load();
                    }
                } finally {
                    Trace.endSection();
                }
                return;

            case 10:
                // Stores a one-time snapshot of network availability in the shared atomic flag.
                // Nothing here refreshes it later.
                NetStateManager.isNetAvailable.set(NetworkUtil.isNetworkAvailable(b_2.t()));
                return;

            case 11: {
                Handler handler = VideoMeasureManager.a;
                // Posts VideoMeasureManager.c right away and then reposts this instance after 500
                // ms. Because taskId stays 11, the measurement repeats about every 500 ms for as
                // long as the handler runs, and nothing in this code stops it.
                handler.post(VideoMeasureManager.c);
                handler.postDelayed(this, 500L);
                return;
            }

            default:
                // Reached for any taskId without its own case, including negative values and
                // values above 11.
                ResultHelper.initialize();
                return;
        }
    }
}
