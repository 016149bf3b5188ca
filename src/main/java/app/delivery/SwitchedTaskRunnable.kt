/*
 * Runs one of eleven small jobs chosen by kind, with target, payload and extra cast to the types
 * that branch expects. The jobs allocate a listen target and update target-cache counters, forward
 * media load data or timeline state to player components, serve an image download from disk cache
 * before the network, show an ad disclaimer, and deliver a snapshot to a listener. Other branches
 * forward Unity load or initialization errors and a web view call, bind an item's view into a
 * container, or start emoji font metadata loading on a given executor. The runnable keeps no state
 * of its own: every branch acts only on the objects it was given.
 */
package app.delivery

import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import androidx.constraintlayout.widget.ConstraintLayout
import app.result.LogWriter
import com.cloud.hisavana.net.CommonOkHttpClient
import com.cloud.hisavana.net.HttpRequest
import com.cloud.hisavana.net.RequestParams
import com.cloud.hisavana.net.disklrucache.ImageCacheURL
import com.cloud.hisavana.net.disklrucache.impl.DiskCacheImpl
import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil
import com.cloud.hisavana.net.utils.ByteBufferUtil
import com.cloud.hisavana.sdk.api.view.AdDisclaimerView
import com.cloud.hisavana.sdk.common.activity.HisavanaRewardedActivity
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.google.android.exoplayer2.E_2
import com.google.android.exoplayer2.b0_2
import com.google.android.exoplayer2.x0_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.R0_2
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.local.QueryPurpose
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import download.DownloadCallback
import emoji.EmojiFontLoader
import fontconfig.FontLoadCallback
import fontconfig.FontMetadataLoader
import fontconfig.EmojiConfigFactory
import java.io.File
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.internal.Ref
import loader.LoadCallback
import source.MediaLoadData
import source.MediaPeriodId
import source.SourceEventDispatcher
import source.SourceEventListener
import tracking.MediaPeriodQueueTracker
import ui.Item
import ui.ItemBinder
import ui.ItemState

/** Runs one of several small tasks, picked by [kind]. */
class SwitchedTaskRunnable(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
    val extra: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val owner = target as LocalStore
                val ids = owner.targetIdGenerator
                // The id is read and the generator advanced by 2, so b = 4 yields id 4 and leaves
                // 6 for the next target. Every id therefore keeps the parity of the starting
                // value.
                val id = ids.b
                ids.b = id + 2
                val holder = payload as TargetHolder
                holder.targetId = id
                // The target is stamped with the persistence layer's current sequence number.
                val time = owner.persistence.referenceDelegate().currentSequenceNumber()
                val purpose = QueryPurpose.LISTEN
                val query = extra as com.google.firebase.firestore.core.z_2?
                val targetData = TargetData(query, id, time, purpose)
                holder.targetData = targetData
                val counter = owner.targetCache
                counter.saveTargetData(targetData)
                val highestId = counter.highestTargetId
                val newId = targetData.targetId
                // The highest target id and the highest sequence number are only ever raised,
                // never lowered.
                if (newId > highestId) {
                    counter.highestTargetId = newId
                }
                val highestSequence = counter.highestListenSequenceNumber
                val newSequence = targetData.sequenceNumber
                if (newSequence > highestSequence) {
                    counter.highestListenSequenceNumber = newSequence
                }
                // The count grows by one on each run, and writeMetadata then persists all the
                // counters after every update is applied.
                counter.targetCount += 1
                counter.writeMetadata()
            }
            1 -> {
                // Forwards the load data with the dispatcher's own window index and media period
                // id.
                val owner = target as SourceEventDispatcher
                val id = owner.windowIndex
                val listener = payload
                val tag = extra as MediaLoadData?
                ((listener as SourceEventListener).onMediaLoadData(
                    id,
                    (owner.mediaPeriodId) as MediaPeriodId?,
                    tag
                ))
            }
            2 -> {
                val call = payload as okhttp3.B_2
                val url = call.a
                val handler = extra as DownloadCallback
                val httpRequest = HttpRequest.a
                val element = (target as Ref.ObjectRef<RequestParams>).element
                val clientFlag = CommonOkHttpClient.a
                // Level 3 is Log.DEBUG, so this trace is built only when debug logging is enabled
                // for the "ADSDK" tag.
                if (Log.isLoggable("ADSDK", 3)) {
                    val message = StringBuilder().append("downLoadImg okhttp------> run Current Looper:")
                    val looperName: String
                    if (Looper.myLooper() === Looper.getMainLooper()) {
                        looperName = "Main Looper"
                    } else {
                        looperName = "thread Looper"
                    }
                    val str = message.append(looperName).toString()
                    LogWriter.e(str)
                }
                // If the cache lookup itself throws, the error is logged but onFailure is not
                // called. If reading an existing cached file throws, onFailure(256) is called.
                // Both cases then fall through to the network download.
                var notifyFailure = true
                var error: IOException? = null
                var cacheFile: File? = null
                try {
                    // The cache is consulted only when element.e is true; otherwise cacheFile
                    // stays null and control goes straight to the network download.
                    if (element.e) {
                        val impl: DiskCacheImpl? = DiskLruCacheUtil.e(element.g)
                        if (impl != null) {
                            val file = impl.a(ImageCacheURL(url.i))
                            // A missing, nonexistent or empty file starts the network download
                            // right away and ends this run.
                            if (file == null || !file.exists() || file.length() <= 0L) {
                                CommonOkHttpClient.c(element, handler, call)
                                return
                            }
                            cacheFile = file
                        }
                    }
                } catch (e: IOException) {
                    error = e
                    notifyFailure = false
                }
                if (cacheFile != null) {
                    try {
                        if (Log.isLoggable("ADSDK", 3)) {
                            LogWriter.e("image url:" + url)
                            LogWriter.e("image path:" + cacheFile.path)
                        }
                        // When element.d is set, the bytes go to onCacheFile with status 250.
                        // Otherwise they are posted to messageHandler as what 0 with [250, bytes].
                        // Both paths return without a network request.
                        if (element.d) {
                            val bytes = ByteBufferUtil.b(ByteBufferUtil.a(cacheFile))
                            handler.onCacheFile(cacheFile.path, 250, bytes)
                            return
                        }
                        val bytes = ByteBufferUtil.b(ByteBufferUtil.a(cacheFile))
                        // On an interrupted thread nothing is delivered, yet the run still returns
                        // without falling back to the network.
                        if (!Thread.currentThread().isInterrupted) {
                            val os = arrayOf<Any?>(250, bytes)
                            handler.sendResult(Message.obtain(handler.messageHandler, 0, os))
                        }
                        return
                    } catch (e: IOException) {
                        error = e
                    }
                }
                if (error != null) {
                    LogWriter.e("downLoadImg: --> " + Log.getStackTraceString(error))
                    if (notifyFailure) {
                        handler.onFailure(256, null, error)
                    }
                }
                // No usable cached file: download over the network.
                CommonOkHttpClient.c(element, handler, call)
            }
            3 -> {
                HisavanaRewardedActivity.isShowing
                val container = target as ConstraintLayout
                val bean = extra as AdsDTO
                // The height is read from the last measure pass, so a container not yet measured
                // passes 0.
                val measuredHeight = container.measuredHeight
                val disclaimer = payload as AdDisclaimerView?
                if (disclaimer != null) {
                    val displayRule = bean.displayRule
                    val showAdSignInfo = com.cloud.hisavana.sdk.common.util.AdDisclaimerStyle.showsAdSign(bean)
                    val gradientDrawable = com.cloud.hisavana.sdk.common.util.AdDisclaimerStyle.background(
                        bean
                    )
                    disclaimer.show(
                        displayRule,
                        showAdSignInfo,
                        gradientDrawable,
                        measuredHeight
                    )
                    // The view is made visible only after show has styled it; with a null
                    // disclaimer nothing happens.
                    disclaimer.visibility = View.VISIBLE
                }
            }
            4 -> {
                val player = target as b0_2
                val list = (payload as R0_2).D0()
                val listener = player.c
                val dispatcher = listener.player
                val provider = listener.periodQueueTracker
                // The queue is always replaced, but the playing and reading periods are set only
                // for a non-empty list. An empty list leaves their earlier values in place.
                provider.mediaPeriodQueue = ImmutableList.copyOf(list)
                if (!list.isEmpty()) {
                    val first = list[0]
                    provider.playingMediaPeriod = first as MediaPeriodId?
                    val reading = extra
                    provider.readingMediaPeriod = reading as MediaPeriodId
                }
                // The current period is recomputed only when none is set, from the new queue, the
                // playing period and the stored period.
                if (provider.currentMediaPeriod == null) {
                    val queue = provider.mediaPeriodQueue as ImmutableList<*>
                    val playingPeriod = provider.playingMediaPeriod as MediaPeriodId?
                    val period = provider.period as x0_2?
                    val currentPeriod = MediaPeriodQueueTracker.findCurrentPeriod(
                        dispatcher,
                        queue,
                        playingPeriod,
                        period
                    )
                    provider.currentMediaPeriod = currentPeriod
                }
                val dispatcher2 = dispatcher as E_2
                // The timeline update runs on every call, after the queue and periods are set.
                provider.updateTimeline(dispatcher2.N())
            }
            5 -> {
                val listener = target as com.google.firebase.firestore.core.b_2
                val value = payload
                val error = extra as FirebaseFirestoreException?
                if (!listener.c) {
                    val viewSnapshotListener = listener.b
                    viewSnapshotListener.a(value, error)
                }
            }
            // Kinds 6 to 8 only hand their three values, possibly null, to a static helper.
            6 -> {
                val message = extra as String?
                val error = payload as UnityAds.UnityAdsLoadError?
                LoadOperationState.b(target as LoadOperationState?, error, message)
            }
            7 -> {
                val message = extra as String?
                val errorDetails = payload as UnityAds.UnityAdsInitializationError?
                SdkProperties.a(target as IUnityAdsInitializationListener?, errorDetails, message)
            }
            8 -> {
                val functionPayload = extra as ValueCallback<String>?
                WebView.a(target as WebView?, payload as String?, functionPayload)
            }
            9 -> {
                val holder = (target as ItemBinder).holder
                val eventId = payload as String?
                val state = holder.state as ItemState
                // The event id is recorded on the state before the view is created.
                state.eventId = eventId
                val item = extra as Item
                val bannerView = item.createView()
                val container = state.container
                // The view is stored under item.viewId() and the container marked dirty only when
                // createView returns a view; refresh runs in either case.
                if (bannerView != null) {
                    val adView = container.registry
                    val layoutId = item.viewId()
                    val storage = adView.viewStore.views
                    storage.put(layoutId, bannerView)
                    container.dirty = true
                }
                container.refresh()
            }
            else -> {
                val fontLoader = target as EmojiFontLoader
                val callback = payload as LoadCallback
                val executor = extra as ThreadPoolExecutor
                try {
                    // A device without a font provider throws here, and the catch below reports
                    // it.
                    val config = EmojiConfigFactory.createFontRequestConfig(fontLoader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.metadataLoader as FontMetadataLoader
                    // The executor is assigned under the loader's lock so the loader never reads a
                    // half-set value.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    config.metadataLoader.load(FontLoadCallback(callback, executor))
                } catch (e: Throwable) {
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
        }
    }
}
