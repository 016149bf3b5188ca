/*
 * Robolectric test for offline ads. A seat with offline ads enabled is stored as cloud config, ads
 * are added through the offline provider manager, and OfflineAdLoadTask reads back the ads the
 * seat can use. The ad, config and default tables and the seat cache are emptied before each test.
 */
package com.cloud.hisavana.sdk

import android.content.ContentValues
import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil
import com.cloud.hisavana.sdk.LocalAdServer.Companion.waitUntil
import com.cloud.hisavana.sdk.common.util.AdUtils
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class HisavanaOfflineAdTest {
    @Before
    fun emptyStores() {
        val db = AdStorageHelper.getDatabase()
        for (table in listOf("adList", "cloud_config", "default_ad")) db.delete(table, null, null)
        CodeSeatStore.seatCache.clear()
    }

    /**
     * Each helper ad is offline for seat, with request version 2 and its own image URL; expired
     * puts expireTime one second in the past, otherwise it is 0.
     */
    private fun offlineAd(id: String, expired: Boolean = false) = AdsDTO().apply {
        adCreativeId = id; codeSeatId = "seat"; isOfflineAd = true; adRequestVer = 2
        adImgUrl = "http://ads.invalid/$id.png"
        expireTime = if (expired) System.currentTimeMillis() - 1000 else 0
    }

    @Test
    fun offlineAdsAreKeptAndReadBackForTheirSeat() {
        val seat = ConfigCodeSeatDTO().apply { codeSeatId = "seat"; isOfflineAdEnable = true }
        val stored = b_2().contentResolver.insert(CodeSeatStore.instance.b, ContentValues().apply { put("CloudConfig", com.google.firebase.b_2.E(listOf(seat))) })
        assertTrue(stored.toString().endsWith("true"))

        val manager = OfflineProviderManagerHolder.instance
        // The three ads are fresh, one already expired, and one not marked offline.
        manager.addAds(listOf(offlineAd("fresh"), offlineAd("old", expired = true), offlineAd("online").apply { isOfflineAd = false }))
        // the fresh ad's image is in the disk cache, so it can be shown offline
        File(DiskLruCacheUtil.getCachePath(AdUtils.IMAGE_CACHE, "http://ads.invalid/fresh.png")).apply { parentFile!!.mkdirs(); writeText("png") }

        val result = AtomicReference<Pair<String, List<*>>>()
        // The task runs on this thread, and its callback receives a reason string and the usable
        // list.
        OfflineAdLoadTask(manager, "seat", 2, { reason, ads -> result.set(reason to ads) }, false, null).run()

        val (reason, ads) = result.get()
        // The expired ad is named in the reason as {old=1}.
        assertEquals("{old=1}", reason)
        // Only fresh is returned, and the load gives it source 3 and a non-empty uuid.
        val ad = ads.single() as AdsDTO
        assertEquals("fresh", ad.adCreativeId)
        assertEquals(3, ad.source)
        assertTrue(ad.uuid.isNotEmpty())
        // Querying the manager directly for the seat also yields only fresh.
        assertEquals(listOf("fresh"), manager.queryAdsByCodeSeatId("seat", true, null, false).map { (it as AdsDTO).adCreativeId })
        // the seat's count of offline ads is brought up to date afterwards
        waitUntil { CodeSeatStore.instance.i("seat")!!.localOfflineAdCacheCount == 1 }
    }

    /**
     * Shorthand for b_2.t(), whose contentResolver is used in the test above.
     */
    private fun b_2() = com.google.firebase.b_2.t()
}
