/*
 * Bundles the SDK's default-ad and retry-tracking database work into one Runnable whose kind picks
 * the job. Kind 0 runs an action at once when NativeAdHolder reports ready; otherwise it wraps the
 * action in a PendingCallback and schedules a kind 3 task that reads the default_ad table into it.
 * Kind 1 forwards an action to PendingCallback.dispatch, kind 2 upserts one DefaultAdDTO row, and
 * every other kind updates a retry_tracking_table row. Each database step logs its failures
 * instead of throwing them out of run.
 */
package com.cloud.hisavana.sdk

import androidx.lifecycle.MiscUtils
import callback.Action
import callback.ResultCallback2
import com.cloud.hisavana.sdk.common.bean.DiskTrackingBean
import com.cloud.hisavana.sdk.data.bean.response.DefaultAdDTO
import debug.AdDebugSwitch
import app.result.TaskExecutor

// One runnable for several database jobs; `kind` selects the job and `payload` carries its input.
class SdkDbTask(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Wraps a bare Action as a kind 0 task, the readiness-gated path below.
     */
    constructor(action: Action) : this(action, 0)

    override fun run() {
        when (kind) {
            0   -> {
                val action = payload as Action
                // The ready flag is read once per run, so a flag that flips after this check still
                // sends the action down the deferred path.
                if (NativeAdHolder.ready.get()) {
                    action.invoke()
                } else {
                    // Not ready yet: hand the action to the executor as a kind 3 task
                    val pendingCallback = PendingCallback(action)
                    TaskExecutor.instance.execute(SdkDbTask(pendingCallback, 3))
                }
            }
            1   -> PendingCallback.dispatch(payload as Action)
            2   -> {
                val ad: DefaultAdDTO = payload as DefaultAdDTO
                try {
                    // Save or update the default ad
                    val sb = StringBuilder()
                    // Columns, placeholders and bindArgs must stay in step, at 14 each and in the
                    // same order. INSERT OR REPLACE replaces a conflicting row instead of failing.
                    sb.append("INSERT OR REPLACE INTO ")
                        .append("default_ad")
                        .append(" ")
                        .append("(")
                        .append("ad_creative_id").append(",")
                        .append("codeSeatId").append(", ")
                        .append("ad_type").append(", ")
                        .append("price").append(", ")
                        .append("ad_request_ver").append(", ")
                        .append("start_date").append(", ")
                        .append("end_date").append(", ")
                        .append("display_max_times").append(", ")
                        .append("file_path").append(", ")
                        .append("default_country_white").append(", ")
                        .append("default_country_black").append(", ")
                        .append("default_brand_white").append(", ")
                        .append("default_brand_black").append(", ")
                        .append("ad_bean").append(") VALUES (")
                        .append("?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?")
                        .append(");")
                    // Nullable text fields are bound as empty strings, but filePath goes through a
                    // string template, so a null path is stored as the text "null".
                    val bindArgs = arrayOf<Any?>(
                        ad.adCreativeId,
                        ad.codeSeatId ?: "",
                        ad.adType,
                        ad.firstPrice,
                        ad.adRequestVersion,
                        ad.startDate ?: "",
                        ad.endDate ?: "",
                        ad.showMaxOfDay,
                        "${ad.filePath}",
                        ad.countryWhite ?: "",
                        ad.countryBlack ?: "",
                        ad.brandWhite ?: "",
                        ad.brandBlack ?: "",
                        ad.adBeanJson ?: ""
                    )
                    // Only the SQL text is logged, and only with the debug switch on. Bound values
                    // never appear in it.
                    if (AdDebugSwitch.isEnabled()) {
                        AdSdkLogger.getInstance().d(
                            3,
                            "DefaultDBManager",
                            sb.toString()
                        )
                    }
                    // With no database the ?. call skips the write silently. The catch below logs
                    // any failure at level 5 with the creative id.
                    AdStorageHelper.getDatabase()?.execSQL(sb.toString(), bindArgs)
                } catch (e: Throwable) {
                    AdSdkLogger.getInstance().d(
                        5,
                        "DefaultDBManager",
                        "save or update default ad error: id is " + ad.adCreativeId + ", error msg is " + e.message + " "
                    )
                }
            }
            3   -> {
                val callback: ResultCallback2 = payload as ResultCallback2
                fun fail (e: Throwable) {
                    AdSdkLogger.getInstance().d(
                        5,
                        "DefaultDBManager",
                        "query default data failed :" + e.message
                    )
                    callback.invoke(null, false)
                }
                try {
                    // When getDatabase returns null the task returns without invoking the
                    // callback, so callers get no reply in that case.
                    val cursor =
                        AdStorageHelper.getDatabase()?.rawQuery("SELECT * FROM default_ad;",null) ?: return
                    // use closes the cursor once the callback returns, so the callback must read
                    // its rows inside invoke and keep no reference to the cursor.
                    cursor.use {
                        callback.invoke(it, true)
                    }
                } catch (e: Exception) {
                    // An exception thrown by the callback itself also lands here, and the callback
                    // is then called a second time with null and false.
                    fail(e)
                }
            }
            else-> {
                // A null payload is ignored. Otherwise the row is matched by uuid, and an unknown
                // uuid updates zero rows rather than inserting one.
                val bean = payload as DiskTrackingBean?
                if (bean != null) {
                    try {
                        AdStorageHelper.getDatabase()?.update(
                            "retry_tracking_table",
                            RetryTrackingDbManager.toContentValues(bean),
                            "uuid=?",
                            arrayOf(bean.uuid)
                        )
                    } catch (e: Exception) {
                        val logger = AdSdkLogger.getInstance()
                        // The failure is reported with an "updateTrackingBean " prefix and the
                        // RetryTrackingDbManager tag instead of leaving run.
                        MiscUtils.logException(
                            e,
                            StringBuilder("updateTrackingBean "),
                            logger,
                            "RetryTrackingDbManager"
                        )
                    }
                }
            }
        }
    }
}
