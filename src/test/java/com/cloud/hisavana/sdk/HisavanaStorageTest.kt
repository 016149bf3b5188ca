/*
 * Exercises the SDK's database tasks directly on the shared AdStorageHelper database. It covers
 * attribution writes and deletes by id, default-ad inserts, replacement and cleanup, and the
 * loading of default ads into NativeAdHolder. Both the database and the holder are shared across
 * tests, so each test starts from empty attribution, default-ad and retry tables and an empty,
 * not-ready holder. Tasks are run synchronously with run(), except where a callback or a later
 * table write is involved; those cases are awaited with waitUntil.
 */
package com.cloud.hisavana.sdk

import android.database.sqlite.SQLiteDatabase
import com.cloud.hisavana.sdk.LocalAdServer.Companion.waitUntil
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.data.bean.response.DefaultAdDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class HisavanaStorageTest {
    private lateinit var db: SQLiteDatabase

    @Before
    fun openDatabase() {
        db = AdStorageHelper.getDatabase()
        for (table in listOf("attr_impression", "attr_click", "default_ad", "retry_tracking_table")) db.delete(table, null, null)
        NativeAdHolder.instance.clear()
        // ready is reset as well, or a holder-load assertion could pass on the strength of an
        // earlier test's load.
        NativeAdHolder.ready.set(false)
    }

    /**
     * Reads every row as a list of strings, column by column. The sequence ends when the cursor
     * has no next row, and use closes the cursor afterwards.
     */
    private fun rows(sql: String, vararg args: String): List<List<String?>> =
        db.rawQuery(sql, args).use { c -> generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList() }

    /**
     * Builds a default ad whose JSON holds only its id. path defaults to a cache file and can be
     * passed as null.
     */
    private fun defaultAd(id: String, seat: String, version: Int, path: String? = "/cache/img/a.0") = DefaultAdDTO().apply {
        adCreativeId = id; codeSeatId = seat; adType = 2; firstPrice = 1.5; adRequestVersion = version
        showMaxOfDay = 3; filePath = path; adBeanJson = "{\"adCreativeId\":\"$id\"}"
    }

    @Test
    fun attributionRowsAreWrittenAndClicksDeletedById() {
        val ad = AdsDTO().apply { adCreativeId = "c1"; codeSeatId = "seat"; psPackageName = "com.store.app"; pullNewestLive = 1 }
        // The assertions below expect the second argument 0 to write an impression row and 1 to
        // write a click row.
        AttrWriteTask(ad, 0).run()
        AttrWriteTask(ad, 1).run()
        // apply changes the same ad object, so this third write carries the own package name and a
        // deeplink. The expected rows show its pkg switching from psPackageName to packageName.
        AttrWriteTask(ad.apply { packageName = "com.own.app"; pullNewestLive = 0; storeDeeplink = listOf("market://x") }, 1).run()

        assertEquals(listOf(listOf("com.store.app", "c1")), rows("SELECT pkg, ad_creative_id FROM attr_impression"))
        val clicks = rows("SELECT _id, ac_type, pkg, dl_type, codeSeatId FROM attr_click ORDER BY _id")
        // drop(1) skips the generated _id, which is kept for the delete below.
        assertEquals(listOf("1", "com.store.app", "2", "seat"), clicks[0].drop(1))
        assertEquals(listOf("0", "com.own.app", "1", "seat"), clicks[1].drop(1))

        // A DbTask given a click _id and 0 must delete only that click, leaving the second one.
        DbTask(clicks[0][0]!!, 0).run()
        assertEquals(listOf(clicks[1][0]), rows("SELECT _id FROM attr_click").map { it[0] })
    }

    @Test
    fun defaultAdsAreStoredReplacedAndReadBackIntoTheHolder() {
        SdkDbTask(defaultAd("d1", "seat", 1), 2).run()
        // The same creative and seat with version 2 replaces the version-1 row instead of adding
        // one. The stored file_path reads back as the text "null", not as SQL NULL.
        SdkDbTask(defaultAd("d1", "seat", 2, path = null), 2).run()
        SdkDbTask(defaultAd("d2", "other", 1), 2).run()
        assertEquals(listOf(listOf("d1", "seat", "2", "null")), rows("SELECT ad_creative_id, codeSeatId, ad_request_ver, file_path FROM default_ad WHERE codeSeatId = ?", "seat"))

        val ran = AtomicBoolean()
        // An SdkDbTask built with an Action loads the table into NativeAdHolder and then calls
        // back. The callback may arrive later, hence the wait.
        SdkDbTask(callback.Action { ran.set(true) }).run()
        waitUntil { ran.get() }
        assertTrue(NativeAdHolder.ready.get())
        assertEquals(listOf("d1"), NativeAdHolder.instance["seat"]!!.map { it.adCreativeId })
        // firstPrice comes back as 1.5 after the round trip through the table.
        assertEquals(1.5, NativeAdHolder.instance["other"]!![0].firstPrice, 0.0)
    }

    @Test
    fun oldDefaultAdsAreDeletedBySeatAndByVersion() {
        SdkDbTask(defaultAd("a", "seat", 1), 2).run()
        SdkDbTask(defaultAd("b", "seat", 3), 2).run()
        SdkDbTask(defaultAd("c", "other", 1), 2).run()
        SdkDbTask(defaultAd("d", "other", 2), 2).run()

        // Only "a" goes: the seat's version-3 row "b" stays, so this is not a delete of every row
        // in the seat.
        DbTask("seat", 1).run()
        assertEquals(listOf("b", "c", "d"), rows("SELECT ad_creative_id FROM default_ad ORDER BY ad_creative_id").map { it[0] })
        // Removes "c" at version 1 and keeps "d" at 2 and "b" at 3, so rows below the given
        // version are the ones deleted.
        DeleteOldAdRunnable(2).run()
        assertEquals(listOf("b", "d"), rows("SELECT ad_creative_id FROM default_ad ORDER BY ad_creative_id").map { it[0] })
    }

    @Test
    fun aCleanedCacheDirectoryClearsTheDefaultAdFilePaths() {
        SdkDbTask(defaultAd("a", "seat", 1, "/cache/img/a.0"), 2).run()
        SdkDbTask(defaultAd("b", "seat", 1, "/cache/img/b.0"), 2).run()
        val ran = AtomicBoolean()
        SdkDbTask(callback.Action { ran.set(true) }).run()
        waitUntil { ran.get() }

        // The cleaned key "/cache/img/a" matches the stored "/cache/img/a.0" only. In memory its
        // path becomes "" at once, while b's is untouched.
        CacheCleanListener().onLruClean("/cache/img/a")
        assertEquals(listOf("", "/cache/img/b.0"), NativeAdHolder.instance["seat"]!!.map { it.filePath })
        // The table update is asynchronous, so it is polled rather than read once.
        waitUntil { rows("SELECT file_path FROM default_ad WHERE ad_creative_id = 'a'")[0][0] == "" }
        assertEquals("/cache/img/b.0", rows("SELECT file_path FROM default_ad WHERE ad_creative_id = 'b'")[0][0])
    }
}
