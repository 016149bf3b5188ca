package com.cloud.hisavana.sdk

import com.cloud.hisavana.sdk.LocalAdServer.Companion.waitUntil
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.data.bean.response.DefaultAdDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AdPreferences

@RunWith(RobolectricTestRunner::class)
class HisavanaLoadTest {
    /** An ad of the SDK's base engine; its ads need no material, so they fill as they come. */
    class PlainAd(seat: String) : BaseAd(5, seat) {
        @Volatile var filled: List<AdsDTO?>? = null
        override fun onLoadSuccess(ads: List<AdsDTO?>?) = onOnlineAdLoaded(1, ads)
        override fun onLoadFinished(aAdsDTOList: List<AdsDTO?>?) { filled = aAdsDTOList }
        override fun getAds() = filled
    }

    @Before
    fun emptyStores() {
        val db = AdStorageHelper.getDatabase()
        for (table in listOf("adList", "cloud_config", "default_ad")) db.delete(table, null, null)
        CodeSeatStore.seatCache.clear()
        NativeAdHolder.instance.clear()
        NativeAdHolder.ready.set(false)
    }

    private fun ad(id: String, expireTime: Long = 0) =
        """{"adCreativeId":"$id","codeSeatId":"seat","materialType":1,"dspType":1,"expireTime":$expireTime}"""

    @Test
    fun aLoadFillsTheServedAdsAndDropsExpiredOnes() {
        val expired = System.currentTimeMillis() - 60_000
        LocalAdServer { _, _ ->
            200 to """{"code":0,"data":{"codeSeatId":"seat","codeSeatType":5,"ads":[${ad("fresh")},${ad("old", expired)}]}}"""
        }.use { server ->
            AdPreferences.instance.putString("hisavanaRequestUrl", server.url("/ad"))
            val load = PlainAd("seat")
            load.scheduleTimeout()
            waitUntil { load.adStatus == 4 }
            assertEquals(listOf("fresh"), load.filled!!.map { it!!.adCreativeId })
            assertEquals(1, load.filled!![0]!!.source)
            assertTrue(server.requests.single().startsWith("/ad"))
        }
    }

    @Test
    fun withoutAnAnswerTheLoadFallsBackToTheStoredDefaultAd() {
        SdkDbTask(DefaultAdDTO().apply {
            adCreativeId = "dflt"; codeSeatId = "seat"; adRequestVersion = 1; filePath = "/files/dflt.0"; adBeanJson = ad("dflt")
        }, 2).run()
        LocalAdServer { _, _ -> 500 to "" }.use { server ->
            AdPreferences.instance.putString("hisavanaRequestUrl", server.url("/ad"))
            val load = PlainAd("seat")
            load.scheduleTimeout()
            waitUntil { load.adStatus == 4 }
            assertEquals(listOf("dflt"), load.filled!!.map { it!!.adCreativeId })
            assertEquals(4, load.filled!![0]!!.source)
            assertEquals(2, load.cacheLoadStatus)
        }
    }

    @Test
    fun aServedConfigIsStoredAndItsServerUrlApplied() {
        LocalAdServer { path, _ ->
            200 to """{"code":0,"data":{"cloudControlVersion":"7","sspUrl":"http://ssp.invalid/ad","preConnectEnable":true,
                "codeSeats":[{"codeSeatId":"seat","codeSeatType":5,"adShowCountLimit":3}]}}"""
        }.use { server ->
            AdPreferences.instance.putString("hisavanaConfigUrl", server.url("/config"))
            AdConfigSync.sync()
            waitUntil { AdPreferences.instance.getBoolean("preLoadNet", false) }
            assertEquals("http://ssp.invalid/ad", AdPreferences.instance.getString("hisavanaRequestUrl", ""))
            assertEquals("7", AdPreferences.instance.getString("hisavanaCurrentCloudControlVersion", ""))
            CodeSeatStore.seatCache.clear()
            assertEquals(3, CodeSeatStore.instance.i("seat")!!.adShowCountLimit)
            assertTrue(CodeSeatStore.instance.o())
        }
    }
}
