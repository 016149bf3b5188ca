/*
 * Checks that NativeAdLoader turns served and default ads into TaNativeInfo objects tied back to
 * the loader. It also checks that an impression reaches the listener and raises the seat's show
 * count. The first test writes a seat config through a content resolver insert, clears the seat
 * cache and calls k(), then loads from a LocalAdServer. The second test feeds an ad straight into
 * onOnlineAdLoaded.
 */
package com.cloud.hisavana.sdk

import android.content.ContentValues
import com.cloud.hisavana.sdk.LocalAdServer.Companion.waitUntil
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo
import listener.AdListenerBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AdPreferences

@RunWith(RobolectricTestRunner::class)
class NativeAdLoaderTest {
    @Test
    fun aServedNativeAdLoadsAsNativeInfoAndItsImpressionIsReported() {
        // The seat "nseat" is written as a JSON list under the CloudConfig column.
        com.google.firebase.b_2.t().contentResolver.insert(CodeSeatStore.instance.b, ContentValues().apply {
            put("CloudConfig", """[{"codeSeatId":"nseat","codeSeatType":1,"adShowCountLimit":-1}]""")
        })
        CodeSeatStore.seatCache.clear()
        CodeSeatStore.instance.k()
        LocalAdServer { _, _ ->
            200 to """{"code":0,"data":{"codeSeatId":"nseat","codeSeatType":1,"ads":[{"adCreativeId":"nat","codeSeatId":"nseat","materialType":1,"dspType":1}]}}"""
        }.use { server ->
            AdPreferences.instance.putString("hisavanaRequestUrl", server.url("/ad"))
            // Both are set by the listener and polled through waitUntil.
            var loaded: List<*>? = null
            var shown: TaNativeInfo? = null
            val loader = NativeAdLoader("nseat")
            loader.listener = object : AdListenerBase() {
                override fun onAdsLoaded(ads: ArrayList<*>?) { loaded = ads }
                override fun onNativeAdShown(info: TaNativeInfo?) { shown = info }
            }
            loader.loadAd()
            waitUntil { loaded != null }
            val info = loaded!!.single() as TaNativeInfo
            assertEquals("nat", info.adItem.adCreativeId)
            // nativeBridge must point back at the loader that produced the info.
            assertSame(loader, info.nativeBridge)
            assertEquals(listOf("nat"), loader.getAds()!!.map { (it as com.cloud.hisavana.sdk.data.bean.response.AdsDTO).adCreativeId })

            // The tracker is called directly, so the impression is reported without any view being
            // on screen.
            loader.impressionTracker.onImpression(info)
            waitUntil { shown != null }
            assertSame(info, shown)
            assertEquals(6, loader.adStatus)
            // The cache is cleared before the count is read, so the value of 1 does not come from
            // the seat object cached before the impression.
            CodeSeatStore.seatCache.clear()
            assertEquals(1, CodeSeatStore.instance.i("nseat")!!.currentShowTimes)
        }
    }

    @Test
    fun aDefaultAdReachesTheListenerAsNativeInfoAsAnOnlineOneDoes() {
        var loaded: List<*>? = null
        val loader = NativeAdLoader("nseat")
        loader.listener = object : AdListenerBase() { override fun onAdsLoaded(ads: ArrayList<*>?) { loaded = ads } }
        // An ad with source 4 goes through the same online-loaded path. It must still reach
        // onAdsLoaded, wrapped as a TaNativeInfo bound to the loader.
        loader.onOnlineAdLoaded(3, listOf(com.cloud.hisavana.sdk.data.bean.response.AdsDTO().apply { adCreativeId = "dflt"; source = 4 }))
        waitUntil { loaded != null }
        val info = loaded!!.single() as TaNativeInfo
        assertEquals("dflt", info.adItem.adCreativeId)
        assertSame(loader, info.nativeBridge)
    }
}
