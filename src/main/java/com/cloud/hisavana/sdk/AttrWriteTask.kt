/*
 * Records one attribution row for an ad in a local SQLite database: an impression row in
 * attr_impression when mode is 0, otherwise a click row in attr_click. Both paths fetch the
 * database from DatabaseHolder and return with only a log if it is null. Each path does a single
 * insert inside a transaction that is always ended in finally. Errors are logged, never thrown, so
 * run returns normally. Timestamps are taken when the task runs, not when it is built.
 */
package com.cloud.hisavana.sdk

import android.content.ContentValues
import android.util.Log
import androidx.lifecycle.MiscUtils
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO

class AttrWriteTask(
    private val ad: AdsDTO,
    private val mode: Int, // 0=imp, otherwise click
) : Runnable {

    override fun run() {
        // Any nonzero mode, including negative values, counts as a click; mode 1 and mode -1 both
        // call insertClick.
        when (mode) {
            0 -> insertImp(ad)
            else -> insertClick(ad)
        }
    }

    private fun insertImp(ad: AdsDTO) {
        val db = DatabaseHolder.getDatabase()

        // Without a database the impression is dropped with only a log; nothing here retries it.
        if (db == null) {
            AdSdkLogger.getInstance().log(4, TAG, "Database connection is null")
            return
        }
        if (AdSdkLogger.isDebug) AdSdkLogger.getInstance().log(4, TAG, "ad info : $ad")

        try {
            // setTransactionSuccessful is reached only if insert returns without throwing, so
            // endTransaction in finally commits in that case and rolls back after an exception.
            db.beginTransaction()
            val contentValues = ContentValues().apply {
                // Falls back to psPackageName when packageName is null or blank; packageName " "
                // with psPackageName "b" stores "b".
                val pkg: String = if (!ad.packageName.isNullOrBlank()) ad.packageName else ad.psPackageName
                put("pkg", pkg)
                put("ad_creative_id", ad.adCreativeId)
                put("imp_ts", System.currentTimeMillis())
            }
            db.insert("attr_impression", null, contentValues)
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            AdSdkLogger.getInstance().logError(TAG, "insert imp fail ${Log.getStackTraceString(e)}")
        } finally {
            // endTransaction has its own try so a failure there is logged through
            // MiscUtils.logException and does not escape run.
            try {
                db.endTransaction()
            } catch (e: Exception) {
                MiscUtils.logException(
                    e,
                    StringBuilder("end transaction fail: "),
                    AdSdkLogger.getInstance(), TAG
                )
            }
        }
    }

    private fun insertClick(ad: AdsDTO) {
        val db = DatabaseHolder.getDatabase()
        if (db == null) {
            AdSdkLogger.getInstance().log(3, TAG, "Database connection is null")
            return
        }
        try {
            db.beginTransaction()
            val contentValues = ContentValues().apply {
                // pullNewestLive fills ac_type and is also passed with storeDeeplink to
                // resolveDeeplinkType to derive dl_type.
                put("ac_type", ad.pullNewestLive)
                put("pkg", AdxRequestHolder.resolvePackageName(ad))
                put("dl_type", AdxRequestHolder.resolveDeeplinkType(ad.pullNewestLive, ad.storeDeeplink))
                put("codeSeatId", ad.codeSeatId)
                put("click_ts", System.currentTimeMillis())
                put("ad_creative_id", ad.adCreativeId)
            }
            db.insert("attr_click", null, contentValues)
            db.setTransactionSuccessful()
            // The full content values are logged only in debug builds and only after insert
            // returned without throwing.
            if (AdSdkLogger.isDebug) AdSdkLogger.getInstance().log(4, TAG, "insertClick success contentValues ---> $contentValues")
        } catch (e: Exception) {
            AdSdkLogger.getInstance().logError(TAG, "insertClick fail ${Log.getStackTraceString(e)}")
        } finally {
            try {
                db.endTransaction()
            } catch (e: Exception) {
                MiscUtils.logException(
                    e,
                    StringBuilder("insertClick end transaction fail: "),
                    AdSdkLogger.getInstance(), TAG
                )
            }
        }
    }

    companion object {
        private const val TAG = "AttrDataManager"
    }

}
