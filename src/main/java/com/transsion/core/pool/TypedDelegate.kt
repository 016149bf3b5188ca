/*
 * Routes callbacks from several libraries through one class whose integer type decides what the
 * untyped delegate holds. Each interface method casts delegate to the object it expects, so an
 * instance only serves the callbacks that match how it was built, and a mismatched cast throws
 * ClassCastException. The three load callbacks branch on type: 9 treats delegate as a DashSource
 * handling manifest and UTC timing loads, and any other value treats it as an RtspPeriod handling
 * RTP data loads. The companion offers a lazily created shared instance wrapping a
 * PoolThreadExecutor, plus an entry point for ad queries.
 */
package com.transsion.core.pool

import accessibility.NodeInfo
import accessibility.NodeProviderImpl
import adload.AdLoadListener
import adload.AdSlot
import adrequest.AdRequestInfo
import adtask.QueryTask
import adutil.AdExecutors
import adutil.Digests
import adutil.JsonWritable
import adutil.Settings
import banner.BannerAdHolder
import cache.AdCache
import callback.SnapStepCallback
import common.EventCallback
import common.TypedCallback
import compat.ContentInfoHelper
import config.AdConfig
import contentinfo.ContentInfoWrapper
import collection.IntervalList
import dash.DashSource
import dash.IsoTimeParser
import dash.SegmentIndex
import extractor.SeekInfo
import extractor.TrackSink
import extractor.TrackWriter
import loader.AdLoadTask
import loading.ErrorAction
import manifest.MediaManifest
import manifest.SegmentUri
import menu.MenuCallback
import menu.MenuModel
import ads.LoadedAd
import parsing.TypedParser
import reflection.CursorUtils
import rtsp.DataLoadable
import rtsp.LoaderWrapper
import rtsp.MessageChannel
import rtsp.PeriodRunnable
import rtsp.RtspPeriod
import channel.MessageHandler
import source.FormatListener
import source.LoadEvent
import state.StateHolder
import tasks.CanceledListener
import tasks.FailureListener
import tasks.SuccessListener
import tracking.TrackedCall
import upstream.LoadCallback
import upstream.LoadTask
import upstream.ParsingTask
import upstream.TaskLoader
import util.Logger
import util.Utils
import work.SafeRunnable

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonWriter
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.X_2
import androidx.compose.foundation.gestures.P_2
import androidx.recyclerview.widget.M_2
import androidx.recyclerview.widget.t_2
import androidx.recyclerview.widget.u_2

import com.cloud.hisavana.protocol.okhttptransport.BridgedCall
import com.cloud.hisavana.protocol.okhttptransport.ResponseConverter
import com.cloud.hisavana.sdk.AdLogUtil
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.dash.DashManifestStaleException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.CleartextNotPermittedException
import com.google.android.exoplayer2.upstream.Loader.UnexpectedLoaderException
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.ads.B6
import com.google.android.gms.internal.ads.Ja
import com.google.android.gms.internal.ads.L2_2
import com.google.android.gms.internal.ads.Tt
import com.google.android.gms.internal.ads.a7
import com.google.android.gms.internal.ads.or
import com.google.android.gms.internal.ads.pc
import com.google.android.gms.internal.ads.yD
import com.google.android.gms.internal.ads.zzapv
import com.google.common.collect.Iterables
import com.google.common.collect.ImmutableList

import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.net.BindException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor

import okhttp3.F_2

import okio.A_2

import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

// Shared callback implementation; [type] decides what [delegate] holds and which branch runs.
open class TypedDelegate : or, L2_2, JsonWritable, EventCallback, AdLoadListener, LoadCallback, X_2, MenuCallback,
    androidx.compose.foundation.gestures.snapping.b_2, androidx.core.view.d_2, M_2, SegmentIndex, Tt,
    com.google.android.gms.common.internal.c_2, TrackSink, FormatListener, SafeRunnable, SuccessListener,
    FailureListener, CanceledListener {

    companion object {

        @JvmField
        @Volatile
        var mTranssionPoolExecutor: TypedDelegate? = null

        /**
         * When both checks after B6.a(context) pass, the query runs as a QueryTask (last argument
         * 3) on the background executor and the method returns at once. Otherwise the request's
         * internalRequest goes to a new Ja built with index 0 on the calling thread.
         */
        @JvmStatic
        fun loadAd(
            context: Context,
            adFormat: AdFormat,
            request: AdRequestInfo,
            callback: QueryCallback,
        ) {
            B6.a(context)
            if (a7.j.l() as Boolean) {
                val flag = B6.Xa
                if (AdConfig.INSTANCE.flags.getValue(flag) as Boolean) {
                    AdExecutors.BACKGROUND.execute(QueryTask(context, adFormat, request, callback, 3))
                    return
                }
            }
            Ja(context, 0, adFormat, request.internalRequest).j(callback)
        }

        /**
         * Double-checked locking: the unlocked null test skips the lock once the instance exists,
         * and the second test under the class lock stops two racing threads from each building an
         * executor. The result is type 0 with a PoolThreadExecutor as delegate, which execute
         * relies on.
         */
        @JvmStatic
        fun getInstance(): TypedDelegate {
            if (mTranssionPoolExecutor == null) {
                synchronized(TypedDelegate::class.java) {
                    if (mTranssionPoolExecutor == null) {
                        mTranssionPoolExecutor = TypedDelegate(PoolThreadExecutor(
                            TranssionPoolExecutor.UncaughtThrowableStrategy.DEFAULT
                        ), 0)
                    }
                }
            }
            return mTranssionPoolExecutor!!
        }
    }

    /**
     * Picks the branch in onLoadCompleted, onLoadCanceled and onLoadError: 9 means delegate is a
     * DashSource, and any other value means it is an RtspPeriod.
     */
    @JvmField
    val type: Int

    /**
     * Untyped target; each method casts it to what it needs, so it must match type. The
     * single-argument constructor leaves it null for any type other than 15, 21, 27 and 29.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Type 28 keeps the holder only through a WeakReference, so this callback does not keep the
     * holder alive; onRun then becomes a no-op once the holder is collected.
     */
    constructor(adHolder: BannerAdHolder) {
        this.type = 28
        this.delegate = WeakReference(adHolder)
    }

    constructor(delegate: Any?, type: Int) {
        this.type = type
        this.delegate = delegate
    }

    /**
     * Only types 15, 21, 27 and 29 get a default delegate here. For 29 the single-count latch is
     * released by whichever of onSuccess, onFailure or onCanceled runs first, and any later call
     * leaves the count at zero.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            15 -> {
                delegate = StateHolder(1)
            }

            21 -> {
                delegate = yD(1)
            }

            27 -> {
                delegate = NodeProviderImpl(this)
            }

            29 -> {
                delegate = CountDownLatch(1)
            }

            else -> {}
        }
    }

    /**
     * Type 20 stores the BridgedCall that toResponse reads; the request argument is not kept.
     */
    constructor(request: UrlRequest, call: BridgedCall) {
        this.type = 20
        this.delegate = call
    }

    /**
     * Type 16 stores the result of c_2.m(data, source); the content-info methods h, p, setExtras
     * and build later cast delegate to ContentInfo.Builder.
     */
    constructor(data: ClipData, source: Int) {
        this.type = 16
        this.delegate = androidx.core.view.c_2.m(data, source)
    }

    /**
     * Hands the work to the period's handler with code 0, so it runs on that handler's thread
     * instead of the caller's; onUpstreamFormatChanged does the same with code 1.
     */
    override fun endTracks() {
        val period = delegate as RtspPeriod
        period.handler.post(PeriodRunnable(period, 0))
    }

    /**
     * Adds the right inset held in the layout params' a field and the right margin to the view's
     * right edge; for example right 300, inset 8 and margin 16 give 324.
     */
    override fun B(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as u_2
        (delegate as t_2).javaClass
        return view.right + (view.layoutParams as u_2).a.right + layoutParams.rightMargin
    }

    open fun addExtraData(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {}

    fun setBit(index: Int, set: Boolean) {
        val bits = delegate as yD
        if (set) {
            bits.a(index)
        } else {
            bits.javaClass
        }
    }

    /**
     * A null delegate means the runnable is dropped without error.
     */
    fun execute(runnable: Runnable?) {
        val executor: ThreadPoolExecutor? = delegate as PoolThreadExecutor?
        if (executor != null) {
            if (executor.isShutdown) {
                (delegate as PoolThreadExecutor).prestartAllCoreThreads()
            }
            (delegate as PoolThreadExecutor).execute(runnable)
        }
    }

    open fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    override fun seekMap(seekInfo: SeekInfo) {}

    open fun findFocusedNode(): NodeInfo? {
        return null
    }

    override fun isExplicit(): Boolean {
        return true
    }

    /**
     * Looks up the loader wrapper by position id in the period's list and returns its track
     * output; trackType plays no part in the choice.
     */
    override fun track(id: Int, trackType: Int): TrackWriter {
        val wrapper = (delegate as RtspPeriod).loaderWrappers.get(id) as LoaderWrapper
        wrapper.javaClass
        return wrapper.trackOutput
    }

    /**
     * Together with the other SegmentIndex methods this describes a single segment: number 0,
     * starting at time 0, lasting the whole period, always counted as 1 and always available, with
     * delegate as its URL.
     */
    override fun getFirstSegmentNum(): Long {
        return 0L
    }

    override fun N(result: ConnectionResult) {
        (delegate as com.google.android.gms.common.api.g_2).N(result)
    }

    override fun getSegmentCount(periodDurationUs: Long): Long {
        return 1L
    }

    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1L
    }

    /**
     * Releasing the latch on failure as well as success and cancel means a thread waiting on it
     * wakes whatever the task's outcome.
     */
    override fun onFailure(e: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Builds a response from the bridged call's response info and body, wrapping an
     * ExecutionException from either future as an IOException. When redirects were recorded it
     * also rebuilds the redirect chain and points the final response at the last URL.
     */
    @Throws(IOException::class)
    fun toResponse(): F_2 {
        val call = delegate as BridgedCall
        val converter = call.owner.responseConverter
        val bridgeCallback = call.callback
        val infoFuture = bridgeCallback.responseInfo
        val entries = ResponseConverter.ENTRIES
        val infoResult: Any?
        try {
            // Response info is read before the body; each failure surfaces as IOException with the
            // original as cause.
            infoResult = com.google.common.util.concurrent.u_2.c(infoFuture)
        } catch (e: ExecutionException) {
            throw IOException(e)
        }
        val info = infoResult as UrlResponseInfo
        val bodyFuture = bridgeCallback.bodySource
        val bodyResult: Any?
        try {
            bodyResult = com.google.common.util.concurrent.u_2.c(bodyFuture)
        } catch (e: ExecutionException) {
            throw IOException(e)
        }
        val body = bodyResult as A_2
        val request = call.request
        val responseBuilder = ResponseConverter.toResponseBuilder(request, info, body)
        val redirects: List<*> = Collections.unmodifiableList(bridgeCallback.redirects)
        val urlChain: List<String> = info.urlChain
        // With no recorded redirects the response keeps the original request and gets no prior
        // response.
        if (!redirects.isEmpty()) {
            val size = urlChain.size
            val expected = redirects.size + 1
            var index = 0
            // The URL chain must hold one entry per redirect plus the final URL; for 2 redirects
            // the chain must have 3 URLs, otherwise this check fails with the quoted message.
            com.google.common.base.B_2.j(
                size == expected,
                "The number of redirects should be consistent across URLs and headers!"
            )
            // Each redirect response is linked to the one before it: with 2 redirects, response 0
            // gets URL 0 and no prior, response 1 gets URL 1 and prior response 0, and the final
            // response later gets URL 2 and prior response 1.
            var priorResponse: F_2? = null
            while (index < redirects.size) {
                val requestBuilder = request.a()
                requestBuilder.url(urlChain[index])
                val redirectBuilder = ResponseConverter.toResponseBuilder(
                    requestBuilder.build(), redirects[index] as UrlResponseInfo,
                    null
                )
                if (priorResponse != null && priorResponse.g != null) {
                    throw IllegalArgumentException("priorResponse.body != null")
                }
                redirectBuilder.j = priorResponse
                priorResponse = redirectBuilder.a()
                index++
            }
            // The final response's request is rebuilt with the last URL of the chain, so it
            // reports where the redirects ended rather than the first URL.
            val requestBuilder = request.a()
            requestBuilder.url(Iterables.getLast(urlChain))
            responseBuilder.a = requestBuilder.build()
            if (priorResponse != null && priorResponse.g != null) {
                throw IllegalArgumentException("priorResponse.body != null")
            }
            responseBuilder.j = priorResponse
        }
        return responseBuilder.a()
    }

    // Any valid index ends in a failing cast of the stored item.
    fun resolveItem(index: Int) {
        if (index >= 0) {
            val intervals = delegate as IntervalList
            if (index < intervals.size) {
                val content = intervals.get(index).value
                throw ClassCastException()
            }
        }
    }

    /**
     * A null cause gives an IOException carrying only the message; the error is stored on the
     * period rather than thrown.
     */
    fun onSessionTimelineRequestFailed(message: String?, cause: IOException?) {
        val error = if (cause == null) IOException(message) else IOException(message, cause)
        (delegate as RtspPeriod).preparationError = error
    }

    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Always reports the selection as not handled.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (delegate as ActionMenuView).B
        if (listener != null) {
            ((listener as TypedCallback).target as Toolbar).javaClass
        }
        return false
    }

    /**
     * Aims at the offset's magnitude in the direction of the velocity: offset -40 with velocity
     * 200 gives a target of 40, and velocity 0 gives 0 because signum(0) is 0.
     */
    override suspend fun b(
        scope: P_2,
        offset: Float,
        velocity: Float,
        onStep: SnapStepCallback,
    ): androidx.compose.foundation.gestures.snapping.a_2 {
        val floatValue = offset
        val velocityValue = velocity
        val decay = androidx.compose.animation.core.b_2.b(0.0f, velocityValue, 28)
        val abs = Math.abs(floatValue)
        return androidx.compose.foundation.gestures.snapping.d_2.b(
            scope, Math.signum(velocityValue) * abs, floatValue,
            decay, delegate as androidx.compose.animation.core.g_2, onStep
        )
    }

    /**
     * Builds the ContentInfo from the builder held in delegate and wraps it twice; the builder
     * must have been set up through h, p and setExtras beforehand.
     */
    override fun build(): androidx.core.view.g_2 {
        return androidx.core.view.g_2(ContentInfoWrapper((delegate as ContentInfo.Builder).build()))
    }

    override fun getTimeUs(segmentNum: Long): Long {
        return 0L
    }

    /**
     * This method and the two getters below ask the factory held in delegate for an object and
     * cast it to the boundary interface the caller expects.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return CursorUtils.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Duration is wall-clock time since startTime in milliseconds; startTime 1000 with a current
     * time of 1250 reports 250.
     */
    override fun onRequestSuccess(code: Int, startTime: Long) {
        (delegate as TrackedCall).tracker.reportSuccess(code, System.currentTimeMillis() - startTime)
    }

    override fun onSuccess(result: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Mirror of B on the left side: subtracts the left inset and the left margin from the left
     * edge, so left 40, inset 8 and margin 16 give 16.
     */
    override fun f(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as u_2
        (delegate as t_2).javaClass
        return view.left - (view.layoutParams as u_2).a.left - layoutParams.leftMargin
    }

    /**
     * The only segment spans the whole period, so its duration equals the period duration.
     */
    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return CursorUtils.castTo(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return CursorUtils.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    override fun h(uri: Uri?) {
        androidx.core.view.c_2.v(delegate as ContentInfo.Builder, uri)
    }

    override fun i(error: zzapv) {
        (delegate as pc).c(error)
    }

    /**
     * For DASH tasks the cancel is reported to the event dispatcher with unset start and end
     * times; the RTSP branch only checks the loadable's type and does nothing else.
     */
    override fun onLoadCanceled(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        when (type) {
            9 -> {
                val task = loadable as ParsingTask
                val mediaSource = delegate as DashSource
                mediaSource.javaClass
                val idSource = LoadEvent.ID_SOURCE
                val taskId = task.taskId
                val uri = task.dataSource.lastOpenedUri
                val event = LoadEvent()
                mediaSource.loadErrorPolicy.javaClass
                mediaSource.eventDispatcher.loadCanceled(
                    event, task.type, -1, null, 0, null,
                    C.TIME_UNSET, C.TIME_UNSET
                )
                return
            }

            else -> {
                val dataLoadable = loadable as DataLoadable
                return
            }
        }
    }

    override fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long {
        return 0L
    }

    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return C.TIME_UNSET
    }

    override fun getSegmentUrl(segmentNum: Long): SegmentUri {
        return delegate as SegmentUri
    }

    override fun n(): Int {
        return (delegate as t_2).s()
    }

    override fun onLoadCompleted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        when (type) {
            // Manifest and UTC timing loads
            9 -> {
                // Manifest and UTC timing tasks share this branch; the task's result must be a
                // MediaManifest for the cast below.
                val task = loadable as ParsingTask
                val mediaSource = delegate as DashSource
                mediaSource.javaClass
                val idSource = LoadEvent.ID_SOURCE
                val taskId = task.taskId
                val uri = task.dataSource.lastOpenedUri
                val event = LoadEvent()
                mediaSource.loadErrorPolicy.javaClass
                // Completion is reported before the manifest is checked, so stale or out-of-sync
                // manifests are still counted as completed loads.
                mediaSource.eventDispatcher.loadCompleted(event, task.type)
                val newManifest = task.result as MediaManifest
                val oldManifest = mediaSource.manifest
                val oldPeriodCount: Int
                if (oldManifest == null) {
                    oldPeriodCount = 0
                } else {
                    oldPeriodCount = oldManifest.periods.size
                }
                // Throws if the new manifest has no periods, since getPeriod(0) is needed as the
                // reference start time.
                val newFirstPeriodStartMs = newManifest.getPeriod(0).startMs
                // Count the old periods that start before the first period of the new manifest.
                var removedPeriodCount = 0
                // Example: old periods starting at 0, 10000 and 20000 ms with a new first period
                // at 10000 ms give removedPeriodCount 1. An empty or absent old manifest gives 0.
                while (removedPeriodCount < oldPeriodCount &&
                    mediaSource.manifest.getPeriod(removedPeriodCount).startMs < newFirstPeriodStartMs
                ) {
                    removedPeriodCount++
                }
                // Leaving the block with return@check means the manifest is accepted; falling
                // through to the code after the inner if-else means the manifest is rejected and
                // either retried or made fatal.
                run check@{
                    if (newManifest.dynamic) {
                        // If more old periods remain than the new manifest holds, the new one is
                        // older than the current one and is rejected.
                        if (oldPeriodCount - removedPeriodCount > newManifest.periods.size) {
                            Logger.warn("DashMediaSource", "Loaded out of sync manifest")
                        } else {
                            val expiredPublishTime = mediaSource.expiredManifestPublishTime
                            // publishTimeMs is turned into microseconds to compare with the
                            // expired publish time; an unset expiry accepts any manifest and
                            // resets the stale counter.
                            if (expiredPublishTime == C.TIME_UNSET ||
                                newManifest.publishTimeMs * 1000L > expiredPublishTime
                            ) {
                                mediaSource.staleManifestReloadAttempt = 0
                                return@check
                            }
                            Logger.warn(
                                "DashMediaSource",
                                "Loaded stale dynamic manifest: " + newManifest.publishTimeMs + ", " +
                                    mediaSource.expiredManifestPublishTime
                            )
                        }
                        // The post-increment compares the old count, so the first stale load
                        // compares 0 and then waits (1 - 1) * 1000 = 0 ms; the third waits 2000 ms
                        // and the cap of 5000 ms is reached from the sixth attempt.
                        if (mediaSource.staleManifestReloadAttempt++ <
                            mediaSource.loadErrorPolicy.getMinimumRetryCount(task.type)
                        ) {
                            val delayMs = Math.min((mediaSource.staleManifestReloadAttempt - 1) * 1000, 5000).toLong()
                            mediaSource.handler.postDelayed(mediaSource.refreshRunnable, delayMs)
                            return
                        }
                        // Once the policy's minimum retry count is used up the source records a
                        // fatal stale-manifest error and drops this manifest.
                        mediaSource.manifestFatalError = DashManifestStaleException()
                        return
                    }
                }
                // Static manifests skip the checks above and are always accepted here.
                mediaSource.manifest = newManifest
                val loadPending = mediaSource.loadPending
                // A pending load stays pending only for dynamic manifests; a static manifest
                // clears the flag.
                mediaSource.loadPending = newManifest.dynamic and loadPending
                // Start time is derived from the end time minus the load duration: ending at 5000
                // ms after 300 ms gives a start of 4700 ms.
                mediaSource.manifestLoadStartTimestamp = elapsedRealtimeMs - loadDurationMs
                mediaSource.manifestLoadEndTimestamp = elapsedRealtimeMs
                // The URI is replaced only if it is still the same object this task loaded; if
                // another thread changed it meanwhile, that newer value is kept. The manifest's
                // own location wins over the last opened URI.
                synchronized(mediaSource.manifestUriLock) {
                    if (task.dataSpec.uri === mediaSource.manifestUri) {
                        val location = mediaSource.manifest.location
                        mediaSource.manifestUri = location ?: task.dataSource.lastOpenedUri
                    }
                }
                // Clock sync runs only for the first manifest; later manifests shift firstPeriodId
                // by the periods dropped from the front and are processed at once.
                if (oldPeriodCount == 0) {
                    val currentManifest = mediaSource.manifest
                    if (currentManifest.dynamic) {
                        val utcTiming = currentManifest.utcTiming
                        if (utcTiming != null) {
                            // Each scheme is matched in both its 2014 and 2012 form. Direct
                            // schemes carry the time in the value itself; http-iso and http-xsdate
                            // fetch it from the value's URL; ntp uses the NTP path; anything else
                            // is logged and processing goes ahead without an offset.
                            val scheme = utcTiming.b as String
                            if (!Utils.areEqual(scheme, "urn:mpeg:dash:utc:direct:2014") &&
                                !Utils.areEqual(scheme, "urn:mpeg:dash:utc:direct:2012")
                            ) {
                                if (!Utils.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2014") &&
                                    !Utils.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2012")
                                ) {
                                    if (!Utils.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") &&
                                        !Utils.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")
                                    ) {
                                        if (!Utils.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2014") &&
                                            !Utils.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2012")
                                        ) {
                                            Logger.error(
                                                "DashMediaSource", "Failed to resolve time offset.",
                                                IOException("Unsupported UTC timing scheme")
                                            )
                                            mediaSource.processManifest(true)
                                        } else {
                                            mediaSource.loadNtpTimeOffset()
                                        }
                                    } else {
                                        // Starts an xsdate time load through the shared loader,
                                        // with a TypedCallback of type 8 handling its result, and
                                        // reports the start to the dispatcher; processing waits
                                        // for that callback.
                                        val parser = TypedParser(9)
                                        val dataReader = mediaSource.dataSource
                                        val timingUri = Uri.parse(utcTiming.c as String)
                                        val timingTask = ParsingTask(dataReader, timingUri, 5, parser)
                                        val timingCallback = TypedCallback(mediaSource, 8)
                                        mediaSource.loader.startLoading(timingTask, timingCallback, 1)
                                        val dataSpec = timingTask.dataSpec
                                        val startEvent = LoadEvent(dataSpec)
                                        mediaSource.eventDispatcher.loadStarted(
                                            startEvent, timingTask.type, -1, null, 0, null,
                                            C.TIME_UNSET, C.TIME_UNSET
                                        )
                                    }
                                } else {
                                    // Same flow as the xsdate case but with an ISO time parser.
                                    val parser = IsoTimeParser()
                                    val dataReader = mediaSource.dataSource
                                    val timingUri = Uri.parse(utcTiming.c as String)
                                    val timingTask = ParsingTask(dataReader, timingUri, 5, parser)
                                    val timingCallback = TypedCallback(mediaSource, 8)
                                    mediaSource.loader.startLoading(timingTask, timingCallback, 1)
                                    val dataSpec = timingTask.dataSpec
                                    val startEvent = LoadEvent(dataSpec)
                                    mediaSource.eventDispatcher.loadStarted(
                                        startEvent, timingTask.type, -1, null, 0, null,
                                        C.TIME_UNSET, C.TIME_UNSET
                                    )
                                }
                            } else {
                                // The offset is the server time minus the moment the manifest
                                // finished loading; a parse failure is logged and the manifest is
                                // still processed.
                                try {
                                    mediaSource.elapsedRealtimeOffset =
                                        Utils.parseXsDateTime(utcTiming.c as String) - mediaSource.manifestLoadEndTimestamp
                                    mediaSource.processManifest(true)
                                } catch (e: ParserException) {
                                    Logger.error("DashMediaSource", "Failed to resolve time offset.", e)
                                    mediaSource.processManifest(true)
                                }
                            }
                        } else {
                            // A dynamic manifest without a UTC timing element falls back to the
                            // NTP time offset.
                            mediaSource.loadNtpTimeOffset()
                        }
                    } else {
                        mediaSource.processManifest(true)
                    }
                } else {
                    mediaSource.firstPeriodId += removedPeriodCount
                    mediaSource.processManifest(true)
                }
                return
            }

            // RTP data loads
            else -> {
                val dataLoadable = loadable as DataLoadable
                val period = delegate as RtspPeriod
                // Non-zero buffered position means data arrived, so this only cancels the wrapper
                // whose loadable finished; a loadable not in the list is ignored.
                if (period.getBufferedPosition() != 0L) {
                    var i = 0
                    while (true) {
                        val wrappers = period.loaderWrappers
                        if (i >= wrappers.size) {
                            return
                        }
                        val wrapper = wrappers.get(i) as LoaderWrapper
                        if (wrapper.loadInfo.loadable === dataLoadable) {
                            wrapper.cancel()
                            return
                        }
                        i++
                    }
                }
                // With nothing buffered and UDP still in use, the session is reopened and every
                // live track reloaded; usingTcp is set at the end so this switch happens once.
                if (!period.usingTcp) {
                    val client = period.client
                    client.javaClass
                    // Reconnects the client with a fresh message channel and clears the session id
                    // and auth state; a failing socket open is stored as the period's playback
                    // exception instead of being thrown.
                    try {
                        client.close()
                        val channelState = MessageChannel.STATE
                        val messageHandler = MessageHandler(client)
                        val messageChannel = MessageChannel(messageHandler)
                        client.messageChannel = messageChannel
                        messageChannel.open(client.openSocket(client.uri))
                        client.sessionId = null
                        client.authRequested = false
                        client.authInfo = null
                    } catch (e: IOException) {
                        val playbackException = RtspPlaybackException(e)
                        (client.listener.delegate as RtspPeriod).playbackException = playbackException
                    }
                    period.channelFactory.javaClass
                    val channelFactory = com.google.android.gms.measurement.internal.x_2(5)
                    val wrappers = period.loaderWrappers
                    val size = wrappers.size
                    val newWrappers = ArrayList<Any?>(size)
                    val selected = period.selectedLoadInfos
                    val size1 = selected.size
                    val newSelected = ArrayList<Any?>(size1)
                    var i = 0
                    var index = 0
                    // Each live wrapper is replaced by a new one at the same index that starts
                    // loading at once; a new load info is marked selected only when the old one
                    // was.
                    while (index < wrappers.size) {
                        val wrapper = wrappers.get(index) as LoaderWrapper
                        if (!wrapper.canceled) {
                            val loadInfo = wrapper.loadInfo
                            val track = loadInfo.track
                            val newWrapper = LoaderWrapper(period, track, index, channelFactory)
                            newWrappers.add(newWrapper)
                            newWrapper.startLoading()
                            if (selected.contains(loadInfo)) {
                                newSelected.add(newWrapper.loadInfo)
                            }
                        } else {
                            // Canceled wrappers stay in place so indices used by track keep
                            // pointing at the same positions.
                            newWrappers.add(wrapper)
                        }
                        index++
                    }
                    // The copy is taken before clearing because the old wrappers must still be
                    // canceled after the list holds the new ones.
                    val oldWrappers = ImmutableList.copyOf(wrappers)
                    wrappers.clear()
                    wrappers.addAll(newWrappers)
                    selected.clear()
                    selected.addAll(newSelected)
                    // Every old wrapper is canceled, including the canceled ones carried over into
                    // the new list.
                    while (i < oldWrappers.size) {
                        (oldWrappers.get(i) as LoaderWrapper).cancel()
                        i++
                    }
                    period.usingTcp = true
                }
                return
            }
        }
    }

    /**
     * Stores the loaded ad in the cache map under the slot id; a second load for the same id
     * replaces the earlier entry.
     */
    override fun onAdLoaded() {
        val task = delegate as AdLoadTask
        ((task.cache as AdCache).ads as ConcurrentHashMap<Any?, Any?>).put((task.slot as AdSlot).id, task.ad as LoadedAd)
    }

    /**
     * Does nothing if the holder was collected, has no listener or has no ad; otherwise it logs at
     * level 3 and reports the exposure.
     */
    override fun onRun() {
        val reference: Reference<*>? = delegate as WeakReference<*>?
        if (reference != null) {
            val holder = reference.get() as BannerAdHolder?
            if (holder == null) {
                return
            }
            val listener = holder.listener
            if (listener != null) {
                val ad = holder.ad
                if (ad != null) {
                    AdLogUtil.get().log(3, "ssp", "----------------> \u66dd\u5149\u56de\u8c03")
                    listener.onExposure(ad)
                }
            }
        }
    }

    override fun p(flags: Int) {
        ContentInfoHelper.setFlags(delegate as ContentInfo.Builder, flags)
    }

    /**
     * Decides whether a failed load is retried and reports the error with wasCanceled set whenever
     * no retry follows.
     */
    override fun onLoadError(loadable: LoadTask, error: IOException, errorCount: Int): ErrorAction {
        when (type) {
            9 -> {
                val task = loadable as ParsingTask
                val mediaSource = delegate as DashSource
                mediaSource.javaClass
                val idSource = LoadEvent.ID_SOURCE
                val taskId = task.taskId
                val uri = task.dataSource.lastOpenedUri
                val event = LoadEvent()
                mediaSource.loadErrorPolicy.javaClass
                val retryDelayMs: Long
                // Parse errors, missing files, blocked cleartext traffic, unexpected loader errors
                // and out-of-range positions are treated as permanent and never retried.
                if (error !is ParserException && error !is FileNotFoundException &&
                    error !is CleartextNotPermittedException &&
                    error !is UnexpectedLoaderException &&
                    !DataSourceException.isCausedByPositionOutOfRange(error)
                ) {
                    // errorCount 1 retries at once, 3 waits 2000 ms, and 7 or more wait the 5000
                    // ms cap.
                    retryDelayMs = Math.min((errorCount - 1) * 1000, 5000).toLong()
                } else {
                    retryDelayMs = C.TIME_UNSET
                }
                val action: ErrorAction
                if (retryDelayMs == C.TIME_UNSET) {
                    action = TaskLoader.DONT_RETRY_FATAL
                } else {
                    action = ErrorAction(0, retryDelayMs, false)
                }
                val wasCanceled = !action.isRetry()
                mediaSource.eventDispatcher.loadError(event, task.type, error, wasCanceled)
                return action
            }

            else -> {
                val dataLoadable = loadable as DataLoadable
                val period = delegate as RtspPeriod
                // Before preparation finishes the error is kept as the preparation error and the
                // load stops.
                if (!period.prepared) {
                    period.preparationError = error
                } else if (error.cause is BindException) {
                    // A bind failure is retried while bindRetryCount is 0, 1 or 2; the fourth one
                    // stops the load without recording a playback exception.
                    if (period.bindRetryCount++ < 3) {
                        return TaskLoader.RETRY
                    }
                } else {
                    // Other errors after preparation become a playback exception naming the track
                    // URI.
                    val trackUri = dataLoadable.track.uri.toString()
                    period.playbackException = RtspPlaybackException(trackUri, error)
                }
                return TaskLoader.DONT_RETRY
            }
        }
    }

    override fun getWebViewFeatures(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Writes a params object for the byte array in delegate: small bodies inline, large ones only
     * as a digest, with the byte length always present.
     */
    @Throws(IOException::class)
    override fun writeTo(writer: JsonWriter) {
        val defaults = Settings.DEFAULT
        writer.name("params").beginObject()
        val body = delegate as ByteArray
        val length = body.size
        val encoded = Base64.encodeToString(body, 0)
        // Compares the raw byte count, not the encoded length; a 9999-byte body is written in
        // full, while a 12000-byte body writes only bodydigest and a bodylength of 12000.
        if (length < 10000) {
            writer.name("body").value(encoded)
        } else {
            // The digest is computed over the Base64 text rather than the raw bytes; a null digest
            // leaves the body out entirely.
            val digest = Digests.hash(encoded, "MD5")
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    override fun setExtras(bundle: Bundle?) {
        androidx.core.view.c_2.w(delegate as ContentInfo.Builder, bundle)
    }

    override fun t(): Int {
        val layoutManager = delegate as t_2
        return layoutManager.f - layoutManager.t()
    }

    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    override fun onMenuModeChange(menu: MenuModel) {
        (delegate as ActionMenuView).javaClass
    }

    override fun w(index: Int): View? {
        return (delegate as t_2).o(index)
    }

    /**
     * Elapsed time is computed as in onRequestSuccess; both extra error fields are passed as null.
     */
    override fun onRequestError(startTime: Long, message: String?, code: Int) {
        (delegate as TrackedCall).tracker.reportError(code, System.currentTimeMillis() - startTime, null, null, message)
    }

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0L
    }

    /**
     * Same handler hop as endTracks, with code 1 instead of 0.
     */
    override fun onUpstreamFormatChanged() {
        val period = delegate as RtspPeriod
        period.handler.post(PeriodRunnable(period, 1))
    }

    override fun zza(): com.google.common.util.concurrent.z_2 {
        val generator = delegate as com.google.android.gms.ads.nonagon.signalgeneration.k_2
        return generator.L3(
            generator.c, null, AdFormat.BANNER.name, null, null, 0, null,
            Bundle(), null
        ).W.zzb() as com.google.common.util.concurrent.z_2
    }
}
