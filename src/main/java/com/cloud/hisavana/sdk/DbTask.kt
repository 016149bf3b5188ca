/*
 * Runs one write on the local ad database, chosen by type. Type 0 deletes attr_click rows whose
 * ids are listed in value. Type 1 deletes a seat's default_ad rows older than its newest request
 * version. Any other type blanks file_path on default_ad rows that point into a removed directory.
 * SQL errors are caught and logged.
 */
package com.cloud.hisavana.sdk

import android.util.Log

/**
 * Runs one database operation on the ad tables, chosen by [type].
 */
class DbTask(val value: String, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // value is inserted into the SQL as-is, so it must be a comma-separated id list.
                // For example "3,7,9" gives WHERE _id IN (3,7,9).
                val clickIds = value
                // Without a database, it logs and returns before any transaction is opened.
                val db = AdStorageHelper.getDatabase() ?: run {
                    AdSdkLogger.getInstance()
                        .log(Log.INFO, "AttrDataManager", "Database connection is null")
                    return
                }

                try {
                    db.beginTransaction()

                    val deleteSql =
                        "DELETE FROM attr_click" +
                                " WHERE _id IN ($clickIds); "
                    if (AdSdkLogger.debugEnabled) {
                        AdSdkLogger.getInstance().log(
                            Log.DEBUG,
                            "AttrDataManager",
                            "deleteClicks sql----> $deleteSql"
                        )
                    }
                    db.execSQL(deleteSql)
                    // The transaction is marked successful only after the delete returns. If
                    // execSQL throws, endTransaction in finally ends it unmarked, so the delete is
                    // rolled back.
                    db.setTransactionSuccessful()
                } catch (e: java.lang.Exception) {
                    AdSdkLogger.getInstance().logError(
                        "AttrDataManager",
                        "deleteClicks fail " + android.util.Log.getStackTraceString(e)
                    )
                } finally {
                    // endTransaction always runs so the transaction is closed after a failure too.
                    // Its own errors are logged separately so they do not hide the first one.
                    try {
                        db.endTransaction()
                    } catch (e: java.lang.Exception) {
                        androidx.lifecycle.MiscUtils.logException(
                            e,
                            StringBuilder("deleteClicks end transaction fail: "),
                            AdSdkLogger.getInstance(),
                            "AttrDataManager"
                        )
                    }
                }
            }

            1 ->{
                val pmId = value
                AdSdkLogger.getInstance()
                    .log(Log.DEBUG, "DefaultDBManager", "delete old data by code seat id")
                try {
                    // Delete from the same seat, and the version of the ad is less than the latest request version
                    val sql = "DELETE FROM default_ad" +
                            " WHERE codeSeatId = ?" +
                            " AND ad_request_ver <" +
                            "  (SELECT MAX(ad_request_ver) " +
                            " FROM default_ad " +
                            " WHERE codeSeatId = ?); "
                    // Both placeholders are bound to the same seat id. For example, rows for that
                    // seat with versions 3, 4 and 5 lose 3 and 4. Without a database, nothing
                    // happens.
                    AdStorageHelper.getDatabase()?.apply {
                        execSQL(sql, arrayOf<Any?>(pmId, pmId))
                    }
                } catch (e: Throwable) {
                    AdSdkLogger.getInstance().log(
                        Log.WARN, "DefaultDBManager",
                        "delete old ad : error msg is " + e.message
                    )
                }
            }

            else ->{
                val dirPath = value
                try {
                    // reset file path
                    val sql = "UPDATE default_ad" +
                            " SET file_path = '' WHERE file_path LIKE ?; "
                    AdStorageHelper.getDatabase()?.apply {
                        // The pattern matches stored paths that end with the directory plus ".0".
                        // For example, dirPath "/c/ab" matches "/x/c/ab.0". Without a database,
                        // nothing happens.
                        execSQL(sql, arrayOf<Any?>("%$dirPath.0"))
                    }
                } catch (e: Throwable) {
                    AdSdkLogger.getInstance().log(
                        Log.WARN,
                        "DefaultDBManager",
                        "update material  error: error msg is " + e.message
                    )
                }
            }
        }
    }
}
