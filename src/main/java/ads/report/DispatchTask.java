/*
 * Turns one integer kind plus one target object into a Runnable, and `run` picks a branch by that
 * kind and casts the target to the type that branch expects. Kinds 0 and 1 build analytics bundles
 * and send them as SSP request events. Kinds 2, 5, 8 and 10 forward to the target's own entry
 * point. Kind 6 reports video progress and reschedules itself. Kind 7 loops over idle pooled
 * connections, evicting or waiting, and kind 9 handles an ad-fill timeout. Every other kind reads
 * the invalidated-table log of a tracked database and notifies its observers, using
 * `collectInvalidatedIds` as the shared query step.
 */
package ads.report;

import recorder.EventRecorder;

import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.Log;

import androidx.compose.animation.g0_2;
import androidx.lifecycle.m0_2;

import com.cloud.hisavana.net.NetGroup;
import com.cloud.hisavana.sdk.common.widget.video.AdVideoView;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;
import com.cloud.hisavana.sdk.AdLoadTask;
import com.cloud.hisavana.sdk.AdSdkLogger;
import com.cloud.hisavana.sdk.PlayerEventListener;
import com.cloud.hisavana.sdk.CodeSeatStore;
import com.google.android.exoplayer2.E_2;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;

import work.WorkItem;

import timer.IntSource;

import tracking.LocalDatabase;
import tracking.ObserverEntry;
import tracking.TrackedDatabase;

import app.util.OrientationHelper;
import app.ad.video.AdConstants;
import app.ad.video.AdViewHolder;
import app.result.TaskRunnable;
import exposure.ViewExposureTracker;
import util.BundleFactory;
import config.AppInfo;
import event.EventBuilder;
import prefs.AdPreferences;
import extra.ReportExtras;
import deferred.DeferredCall;
import task.SessionTask;
import task.SessionNoopTask;
import connection.PooledConnection;
import util.Closeables;
import query.SimpleQuery;
import sqlite.SupportDatabase;
import collection.IterableMap;
import ads.listeners.BannerNativeAdListener;

/**
 * The same class serves many unrelated jobs, so the constructor does no type checks. A kind paired
 * with a target of the wrong type fails with a ClassCastException only when `run` executes.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in `run`. Values 0 to 10 have their own cases, and any other value falls
     * to the database-invalidation branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what the chosen kind casts it to. For example, kind 1 needs a
     * String request id, and kind 6 needs an AdVideoView.
     */
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Must run against a TrackedDatabase target. It takes the int in column 0 of every log row
     * flagged invalidated = 1, so repeated ids collapse into one entry in the set. The default
     * branch calls it inside or outside a transaction, depending on WAL mode.
     */
    public HashSet collectInvalidatedIds() {
        HashSet ids = new HashSet();
        Cursor cursor = ((TrackedDatabase) target).database
                .query(new SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 0));
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        // The cleanup statement runs only when something was found, so an empty log costs no
        // write. On empty input the method returns an empty set.
        if (!ids.isEmpty()) {
            ((TrackedDatabase) target).cleanupStatement.executeUpdateDelete();
        }
        return ids;
    }

    @Override
    public final void run() {
        // Each case returns on its own, so no case falls through into the next.
        switch (kind) {
            case 0: {
                AdxImpBean mAdxReq = (AdxImpBean) this.target;
                // A null request bean sends nothing.
                if (mAdxReq != null) {
                    Bundle logBundle = BundleFactory.create(null);
                    logBundle.putInt("request_type", mAdxReq.requestType);
                    logBundle.putLong("request_ts", mAdxReq.getRequestTs());
                    logBundle.putString("request_id", mAdxReq.requestId);
                    // event_ts reuses the request timestamp instead of the current time, so both
                    // fields carry the same value.
                    logBundle.putLong("event_ts", mAdxReq.getRequestTs());
                    logBundle.putInt("is_offline_ad", mAdxReq.offlineAd ? 1 : 0);
                    logBundle.putInt("ad_type", mAdxReq.adt);
                    logBundle.putString("trigger_id", mAdxReq.triggerId);
                    logBundle.putString("app_id", AppInfo.appId);
                    logBundle.putString("code_seat_id", mAdxReq.pmid);
                    logBundle.putInt("ad_count", mAdxReq.mAdCount);
                    logBundle.putInt("is_retreatad", 0);
                    // request_num repeats ad_count, and is_retreatad above is always 0 in this
                    // branch.
                    logBundle.putInt("request_num", mAdxReq.mAdCount);
                    logBundle.putString("game_name", mAdxReq.gameName);
                    logBundle.putString("game_scene", mAdxReq.gameScene);
                    logBundle.putString("ext_info", mAdxReq.getExtInfoJson());
                    // Falls back to an empty string when no cloud-control version has been stored.
                    logBundle.putString("cld_configure_id", AdPreferences.instance.getString("hisavanaCurrentCloudControlVersion", ""));
                    ReportExtras.append(logBundle);
                    PackageInfo packageInfo = com.cloud.hisavana.sdk.common.util.PackageUtil.getPackageInfo(com.google.firebase.b_2.t(), "com.transsnet.store");
                    // is_install_ps is 1 only when package info for the fixed package name was
                    // found. Otherwise ps_version stays the empty string.
                    int installed = packageInfo != null ? 1 : 0;
                    logBundle.putInt("is_install_ps", installed);
                    String psVersion = "";
                    if (packageInfo != null) {
                        StringBuilder builder = new StringBuilder();
                        psVersion = g0_2.j(packageInfo.versionCode, "", builder);
                    }
                    logBundle.putString("ps_version", psVersion);
                    logBundle.putInt("offline_ad_enable", mAdxReq.offlineAdEnable ? 1 : 0);
                    // The seat config is looked up by the code seat id. A seat with no config
                    // reports a cache_offline_ad_count of 0.
                    ConfigCodeSeatDTO seatConfig = (ConfigCodeSeatDTO) ((ConcurrentHashMap) CodeSeatStore.instance.c).get(mAdxReq.pmid);
                    logBundle.putInt("cache_offline_ad_count", seatConfig != null ? seatConfig.getLocalOfflineAdCacheCount() : 0);
                    int bucketId;
                    // net_bucket_id is added only when bucketing is on and the id is positive, so
                    // a bucket id of 0 is left out.
                    if (NetGroup.bucketEnabled && (bucketId = NetGroup.bucketId) > 0) {
                        logBundle.putInt("net_bucket_id", bucketId);
                    }
                    // Common fields are appended last, after the request-specific ones.
                    BundleFactory.appendCommon(logBundle);
                    EventBuilder eventBuilder = new EventBuilder("ad_ssp_request", 8765);
                    eventBuilder.setParams(logBundle);
                    eventBuilder.send();
                    return;
                }
                return;
            }
            case 1: {
                // Sends a minimal default-request event carrying only the request id and app id.
                String requestId = (String) this.target;
                Bundle logBundle = BundleFactory.create(null);
                logBundle.putString("request_id", requestId);
                logBundle.putString("app_id", AppInfo.appId);
                EventBuilder eventBuilder = new EventBuilder("ssp_ad_request_default", 8765);
                eventBuilder.setParams(logBundle);
                eventBuilder.send();
                return;
            }
            case 2: {
                // Delegates all work to DeferredCall's static executor for this call.
                DeferredCall.execute((DeferredCall) this.target);
                return;
            }
            case 3: {
                OrientationHelper orientationHelper = (OrientationHelper) this.target;
                orientationHelper.getClass();
                return;
            }
            case 4: {
                // Wraps the recorder in a no-op session task and appends it to the recorder's task
                // queue.
                EventRecorder scheduler = ((ViewExposureTracker) this.target).eventRecorder;
                scheduler.getClass();
                SessionNoopTask schedulerTask = new SessionNoopTask(scheduler);
                m0_2 queue = (m0_2) scheduler.taskQueue;
                // The task is linked to its queue before it is enqueued, so it is already attached
                // when the queue starts it.
                schedulerTask.queue = queue;
                ((ArrayDeque) queue.c).add(schedulerTask);
                // Starts the queue only when no task is currently active.
                if (((SessionTask) queue.d) == null) {
                    queue.i();
                    return;
                }
                return;
            }
            case 5: {
                AdConstants.executor.dispatch((AdViewHolder) this.target);
                return;
            }
            case 6: {
                AdVideoView adVideoView = (AdVideoView) this.target;
                E_2 player = adVideoView.player;
                // Without a player nothing is reported and no further update is scheduled, which
                // ends the progress loop.
                if (player != null) {
                    int playbackState = player.R();
                    long duration = adVideoView.player.P();
                    long position = adVideoView.player.L();
                    // Uses integer percent with a guard against zero duration. For example,
                    // position 12345 of duration 30000 gives 1234500 / 30000 = 41.
                    int percent = duration == 0 ? 0 : (int) (100L * position / duration);
                    PlayerEventListener playerEventListener = adVideoView.listener;
                    if (playerEventListener != null) {
                        playerEventListener.onProgress(duration, position, percent);
                    }
                    // Schedules the next progress update at the next full second.
                    if (adVideoView.player.n() && playbackState != 4 && playbackState != 1) {
                        // Aligns to the next second boundary. Position 12345 gives 1000 - 345 =
                        // 655 ms. When the condition fails, nothing is posted and the loop stops
                        // until something posts progressRunnable again.
                        long delay = 1000 - (position % 1000);
                        adVideoView.postDelayed(adVideoView.progressRunnable, delay);
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                // Evicts the longest idle connection or waits until one may expire.
                while (true) {
                    // Runs until a pass decides there is nothing left to wait for. Each pass
                    // either closes one connection, sleeps, or returns.
                    okhttp3.j_2 pool = (okhttp3.j_2) this.target;
                    long waitNanos = -1;
                    long longestIdle = Long.MIN_VALUE;
                    PooledConnection evicted = null;
                    long nanoTime = System.nanoTime();
                    synchronized (pool) {
                        int idleCount = 0;
                        int inUseCount = 0;
                        for (PooledConnection candidate : (ArrayDeque<PooledConnection>) pool.d) {
                            // A positive result from `pool.a` counts the connection as in use.
                            // Only the others compete as the longest-idle candidate.
                            if (pool.a(candidate, nanoTime) > 0) {
                                inUseCount++;
                            } else {
                                idleCount++;
                                long idleDuration = nanoTime - candidate.idleAtNanos;
                                if (idleDuration > longestIdle) {
                                    evicted = candidate;
                                    longestIdle = idleDuration;
                                }
                            }
                        }
                        long keepAlive = pool.b;
                        // Nothing is evicted while the longest idle time is under the keep-alive
                        // and the idle count is within the limit held in `pool.a`. In that case
                        // the branch only computes how long to wait.
                        if (longestIdle < keepAlive && idleCount <= pool.a) {
                            if (idleCount > 0) {
                                // The wait is the time until the oldest idle connection reaches
                                // the keep-alive. For a keep-alive of 300 and a longest idle of
                                // 120, it waits 180.
                                waitNanos = keepAlive - longestIdle;
                            } else if (inUseCount <= 0) {
                                // With an empty pool the flag is cleared and the loop ends,
                                // leaving nothing pending.
                                pool.f = false;
                                waitNanos = -1;
                            } else {
                                // When only busy connections remain, it waits a full keep-alive
                                // before checking again.
                                waitNanos = keepAlive;
                            }
                            evicted = null;
                        } else {
                            // Removal happens under the pool's lock. The socket is closed
                            // afterwards, outside the lock.
                            pool.d.remove(evicted);
                        }
                    }
                    if (evicted != null) {
                        Closeables.closeQuietly(evicted.socket);
                    } else {
                        if (waitNanos == -1) {
                            return;
                        }
                        if (waitNanos > 0) {
                            // Splits the wait for Object.wait. 2500000 ns becomes 2 ms plus 500000
                            // ns.
                            long waitMillis = waitNanos / 1000000;
                            long remainderNanos = waitNanos - (1000000 * waitMillis);
                            synchronized (((okhttp3.j_2) this.target)) {
                                // An interrupt only ends the wait early, and the loop then
                                // rescans.
                                try {
                                    ((okhttp3.j_2) this.target).wait(waitMillis, (int) remainderNanos);
                                } catch (InterruptedException ignored) {
                                }
                            }
                        }
                    }
                }
            }
            case 8: {
                ((TaskRunnable) this.target).onRun();
                return;
            }
            case 9: {
                // A null load task makes the timeout a no-op.
                AdLoadTask adLoadTask = (AdLoadTask) ((IntSource) this.target).task;
                if (adLoadTask != null) {
                    switch (adLoadTask.type) {
                        // Every type except 2 takes this path. The ad is marked as fill-timed-out,
                        // then either takes an ad to fill or loads a cached ad.
                        default:
                            AdSdkLogger.getInstance().log(5, "BaseAd", "cloudLoadTimeOutCallback isTimeOut");
                            com.cloud.hisavana.sdk.BaseAd timedOutAd = adLoadTask.request;
                            timedOutAd.markFillTimedOut();
                            if (timedOutAd.crossLevelComparison) {
                                timedOutAd.takeAdToFill();
                                return;
                            } else {
                                timedOutAd.loadCacheAd();
                                return;
                            }
                        // Type 2 cancels the fill timer and tells the listener, if one is set,
                        // that the load timed out.
                        case 2:
                            com.cloud.hisavana.sdk.BaseAd bannerAd = adLoadTask.request;
                            bannerAd.fillTimer.cancel();
                            BannerNativeAdListener bannerNativeAdListener = bannerAd.loadCallback;
                            if (bannerNativeAdListener != null) {
                                bannerNativeAdListener.onTimeout();
                            }
                            return;
                    }
                }
                return;
            }
            case 10: {
                ((WorkItem) this.target).execute();
                return;
            }
            default: {
                // Reads invalidated tables while holding the database's close lock.
                Lock lock = ((TrackedDatabase) this.target).database.closeLock.readLock();
                // Stays null when the early return or a caught exception happens, and then no
                // observer is notified.
                Set<Integer> set = null;
                try {
                    lock.lock();
                    // Skips the run when the tracker is not initialized, or when another run
                    // already cleared the pending-refresh flag. Skips too when the writable
                    // database is inside a transaction. The compareAndSet makes one pending flag
                    // lead to at most one query.
                    if (!((TrackedDatabase) this.target).ensureInitialized() || !((TrackedDatabase) this.target).pendingRefresh.compareAndSet(true, false) || ((SQLiteDatabase) ((TrackedDatabase) this.target).database.openHelper.getWritableDatabase().delegate).inTransaction()) {
                        return;
                    }
                    LocalDatabase database = ((TrackedDatabase) this.target).database;
                    // In WAL mode, the read and the cleanup run inside one transaction, so they
                    // commit together.
                    if (database.writeAheadLoggingEnabled) {
                        SupportDatabase writableDatabase = database.openHelper.getWritableDatabase();
                        writableDatabase.beginTransaction();
                        try {
                            set = collectInvalidatedIds();
                            writableDatabase.setTransactionSuccessful();
                            writableDatabase.endTransaction();
                        } catch (Throwable throwable) {
                            // The transaction is ended before the failure is rethrown.
                            // IllegalStateException and SQLiteException are then logged below,
                            // while other errors propagate after the lock is released.
                            writableDatabase.endTransaction();
                            throw throwable;
                        }
                    } else {
                        set = collectInvalidatedIds();
                    }
                } catch (IllegalStateException | SQLiteException exception) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", exception);
                } finally {
                    // The read lock is released on every path, including the early return.
                    lock.unlock();
                }
                // Observers are notified only after the lock is released, and only when at least
                // one table id was found.
                if (set != null && !set.isEmpty()) {
                    IterableMap observers = ((TrackedDatabase) this.target).observers;
                    synchronized (observers) {
                        // Iteration holds the observers map's monitor, which keeps the iteration
                        // mutually exclusive with any other code that synchronizes on that map.
                        Iterator it = ((TrackedDatabase) this.target).observers.iterator();
                        while (it.hasNext()) {
                            ((ObserverEntry) ((Map.Entry) it.next()).getValue()).notifyByTableInvalidStatus(set);
                        }
                    }
                    return;
                }
                return;
            }
        }
    }
}
