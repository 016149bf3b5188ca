/*
 * Runs one of four jobs chosen by kind, reading its inputs from first, second and extra. Kind 0
 * builds an entry from code and a byte array and stores it in a shared map. Kind 1 decides whether
 * to request a fresh cloud config or to use cached configs, based on network state, stored
 * versions and a request interval. Kind 2 writes a display count and date to one default ad row in
 * SQLite, and any other kind sends an ad container tracking event. The two secondary constructors
 * fix kind to 0 and 1.
 */
package app.delivery

import ads.report.ConfigFallbackTask
import ads.report.OfflineResultTask
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.text.TextUtils
import app.result.NetworkUtil
import app.result.WorkerThreads
import util.BundleFactory
import com.cloud.hisavana.sdk.AdStorageHelper
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.manager.NetStateManager
import com.cloud.hisavana.sdk.AdSdkLogger
import com.cloud.hisavana.sdk.CloudConfigManager
import com.google.common.reflect.x_2
import config.SdkConfig
import events.TrackEvent
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import prefs.SharedPrefs

/** Runs one of several SDK tasks, picked by [kind]. */
class ConfigDbEventRunnable(
    val code: Int,
    val kind: Int,
    val first: Any?,
    second: Any?,
    val extra: Any?
) : Runnable {

    /**
     * The cast runs once, at construction. A non-null value that is not Serializable throws
     * ClassCastException here, before run is ever called; null stays null.
     */
    val second: Serializable? = second as Serializable?

    constructor(reflect: x_2?, bytes: ByteArray?, code: Int, map: MutableMap<*, *>?) :
            this(code, 0, reflect, bytes, map)

    /**
     * Kind 1 constructor: the name is kept in second and the map in extra.
     */
    constructor(config: CloudConfigManager?, code: Int, name: String?, map: ConcurrentHashMap<*, *>?) :
            this(code, 1, config, name, map)

    /**
     * Each branch casts first, second and extra to the types its constructor or caller supplied;
     * any other shape throws ClassCastException inside run.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val reflect = first as x_2
                val bytes = second as ByteArray?
                val map = extra as MutableMap<Any?, Any?>
                // bytes may be null; the result is keyed by entry.descriptor.key.
                var entry = reflect.y(code, bytes)
                // Locking on the map itself keeps concurrent runs that share it from interleaving
                // puts. A later entry with the same key replaces the earlier one.
                synchronized(map) {
                    map.put(entry.descriptor.key, entry)
                }
            }

            // Network state is recorded with NetStateManager before the check, whether or not the
            // request goes ahead. The request path runs only when the network is available and
            // config.requesting holds false.
            1 -> {
                val config = first as CloudConfigManager
                val name = second as String?
                val map = extra as ConcurrentHashMap<*, *>?

                if (NetworkUtil.isNetworkAvailable(
                        com.google.firebase.b_2.t()
                    ).apply { NetStateManager.setIsNetAvailable(this) } &&
                    !config.requesting.get()
                ) {
                    // The stored version is read into currentVersion once. While no version exists,
                    // every run makes a fresh request.
                    if (config.currentVersion == null) {
                        // The null default keeps currentVersion null when the key is missing, so
                        // the next check requests a config.
                        config.currentVersion = SharedPrefs.instance.getString("hisavanaCurrentCloudControlVersion", null)
                    }
                    if (config.currentVersion == null) {
                        config.requestConfig(code, name)
                        return
                    }
                    // A stored "new_hisavana_ver" that differs from currentVersion forces a request.
                    if (!TextUtils.equals(
                            SharedPrefs.instance.getString("new_hisavana_ver", ""),
                            config.currentVersion
                        )
                    ) {
                        config.requestConfig(code, name)
                        return
                    }
                    // Zero is treated as not yet loaded, and the stored value also defaults to 0.
                    // With lastRequestTime still 0, the elapsed time equals the current epoch
                    // time, which exceeds the interval, so a request is made.
                    if (config.lastRequestTime == 0L) {
                        config.lastRequestTime = SharedPrefs.instance.getLong("requestConfigTime", 0L)
                    }
                    // The default of 259,200,000 ms is 72 hours.
                    if (config.requestInterval == 0L) {
                        config.requestInterval = SharedPrefs.instance.getLong(
                            "requestConfigInterval",
                            259200000L
                        )
                    }
                    // For example, with lastRequestTime = 1,000 and the default interval, a new request
                    // is made once the current time exceeds 259,201,000 ms.
                    if (System.currentTimeMillis() - config.lastRequestTime > config.requestInterval) {
                        config.requestConfig(code, name)
                        return
                    }
                    AdSdkLogger.getInstance()
                        .log("ConfigManager", "time is not ready")
                    // Cached configs are used only after every request condition has failed; a
                    // null map is logged and nothing is used.
                    map?.let {
                        CloudConfigManager.useCachedConfigs(code, it.values)
                    } ?: run {
                        AdSdkLogger.getInstance()
                            .log("ConfigManager", "requestCloudControl download material fail,config list is null")
                    }
                } else {
                    // For code 3 neither task is posted. For other codes the fallback task is
                    // posted before the offline result task on the same handler.
                    if (code != 3) {
                        WorkerThreads.handler.post(ConfigFallbackTask(null, code, 1))
                        WorkerThreads.handler.post(OfflineResultTask(null, code, 2))
                    }
                    AdSdkLogger.getInstance()
                        .log("ConfigManager", "requestCloudControl net is not available,or is requesting")
                }
            }

            // Here code is the new displayed_times value; first holds the date, second the
            // creative id and extra the code seat id.
            2 -> {
                val displayedDate = first as String?
                val adCreativeId = second as String
                val codeSeatId = extra as String
                try {
                    val sql =
                        "UPDATE default_ad SET displayed_times = ? , displayed_date = ? " +
                                " WHERE ad_creative_id = ? AND codeSeatId = ?"
                    val database: SQLiteDatabase? = AdStorageHelper.getDatabase()
                    // The arguments follow the placeholder order: displayed_times, displayed_date,
                    // then the two WHERE keys. A null database skips the update silently.
                    database?.execSQL(sql, arrayOf<Any?>(code, displayedDate, adCreativeId, codeSeatId))
                } catch (e: Exception) {
                    AdSdkLogger.getInstance()
                        .logWithLevel(
                            5,
                            "DefaultDBManager",
                            "update display times error: id is " + adCreativeId + ", error msg is " + e.message
                        )
                }
            }

            else -> {
                // Nothing is sent when extra is null or has no impBeanRequest.
                val ads = extra as AdsDTO?
                ads?.impBeanRequest?.let { impBeanRequest: AdxImpBean ->

                    val bundle: Bundle = BundleFactory.newBundle(null)
                    bundle.putString("app_id", SdkConfig.appId)
                    bundle.putString("code_seat_id", ads.codeSeatId)
                    bundle.putString("ad_creative_id", ads.adCreativeId)
                    bundle.putString("request_id", impBeanRequest.requestId)
                    bundle.putString("show_id", ads.uuid)
                    bundle.putString("trigger_id", impBeanRequest.triggerId)
                    // The platform and error code are optional, and absent ones are left out of
                    // the bundle. The error code is stored as a string, for example 404 becomes
                    // "404".
                    val platform = first as Int?
                    if (platform != null) {
                        bundle.putInt("platform", platform)
                    }
                    val errorCode = second as Int?
                    if (errorCode != null) {
                        bundle.putString("error_code", errorCode.toString())
                    }
                    bundle.putLong("event_ts", System.currentTimeMillis())
                    // Only codes 0, 1 and 2 name an event. For other codes the bundle is built but
                    // nothing is sent.
                    val event = when (code) {
                        0 -> "ssp_container_open"
                        1 -> "ssp_container_show"
                        2 -> "ssp_container_click"
                        else -> null
                    }
                    event?.let { it ->
                        val trackEvent = TrackEvent(it, 8765)
                        trackEvent.setData(bundle)
                        trackEvent.send()
                    }
                }
            }
        }
    }
}
