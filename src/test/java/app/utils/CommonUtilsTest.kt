/*
 * Robolectric tests for CommonUtils covering three areas: the rewarded-ad step, signing gateway
 * requests on a clock synchronised from the server, and reading the advertising id from a bound
 * service. In the rewarded-ad step, the caller's flow either continues at once or waits for a
 * loaded session's rewarded screen to close. The tests share the Robolectric application and its
 * MyPref shared preferences. They set CommonUtils' static fields directly before calling it, so
 * each test arranges the global state it relies on. Ad sessions are loaded from a LocalAdServer
 * whose URL is written to AdPreferences as the request URL.
 */
package app.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import android.util.Base64
import app.adview.AdSessionHolder
import com.cloud.hisavana.sdk.CodeSeatStore
import com.cloud.hisavana.sdk.LocalAdServer
import com.cloud.hisavana.sdk.LocalAdServer.Companion.waitUntil
import com.cloud.hisavana.sdk.RewardedAd
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO
import com.cloud.hisavana.sdk.common.activity.HisavanaRewardedActivity
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.transsion.infra.gateway.core.bean.GatewaySignKey
import com.transsion.infra.gateway.core.bean.RequestBean
import com.welroto.image.to.pdf.admob.CloseCallbackWrapper
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AdPreferences
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {
    /**
     * Property initialisers run when the test instance is built, so the application is assigned to
     * b_2.context before any test body runs.
     */
    private val app = RuntimeEnvironment.getApplication().also { com.google.firebase.b_2.context = it }

    private fun prefs() = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE)

    @Test
    fun withoutAReadySessionTheFlowGoesOnAtOnceAndASessionLoadsForNextTime() {
        val model = ImageViewModel(app)
        var closed = 0
        // adPrefix and unityPlacementId are set to known values and unityLoading to true, so the
        // assertion below shows that loadRewardedAd resets that flag.
        CommonUtils.adPrefix = ""
        CommonUtils.unityPlacementId = ""
        CommonUtils.unityLoading = true
        // With no session on the model, the callback runs synchronously: closed goes from 0 to 1
        // before the call returns, and no holder is attached to the model.
        CommonUtils.loadRewardedAd(CloseCallbackWrapper({ closed++ }, 1), model)
        assertEquals(1, closed)
        assertFalse(CommonUtils.unityLoading)
        assertNull(model.bannerHolder)

        // commit() writes the seat ids before the next call reads them, so that call can start
        // loading a session for seat-7.
        prefs().edit().putString("hi_reward", "seat-7").putString("un_inter", "unity-1").commit()
        // The flow still continues at once (closed becomes 2), but a holder for seat-7 is now
        // attached to the model for a later call, and the interstitial flag stays false.
        CommonUtils.loadRewardedAd(CloseCallbackWrapper({ closed++ }, 1), model)
        assertEquals(2, closed)
        assertEquals("seat-7", model.bannerHolder!!.session.codeSeatId)
        assertFalse(model.interstitialLoaded.value)
    }

    @Test
    fun aReadySessionShowsTheRewardedScreenAndTheFlowGoesOnWhenItCloses() {
        val model = ImageViewModel(app)
        var base = ""
        // The server answers /img with a body and every other path with one rewarded ad for seat-7
        // whose image URL points back at this server; base is filled in as soon as the server
        // starts, before any request arrives.
        val session = LocalAdServer { path, _ ->
            if (path == "/img") 200 to "image" else 200 to """{"code":0,"data":{"codeSeatId":"seat-7","codeSeatType":5,"ads":[
                {"adCreativeId":"r1","codeSeatId":"seat-7","materialType":1,"dspType":1,"adImgUrl":"$base/img","nativeObject":{}}]}}"""
        }.use { server ->
            base = server.url("")
            AdPreferences.instance.putString("hisavanaRequestUrl", server.url("/ad"))
            // seat-7 is put straight into the seat cache with adShowCountLimit -1, the same
            // setting the seats in the other tests use.
            CodeSeatStore.seatCache["seat-7"] = ConfigCodeSeatDTO().apply { codeSeatId = "seat-7"; codeSeatType = 5; adShowCountLimit = -1 }
            // waitUntil blocks until adStatus reaches 4; use returns the loaded RewardedAd, so the
            // server is closed before the show.
            RewardedAd("seat-7").also { it.loadAd(); waitUntil { it.adStatus == 4 } }
        }
        assertEquals("r1", session.ad!!.adCreativeId)
        // Attaching the loaded session to the model's holder makes loadRewardedAd take the show
        // path instead of continuing at once.
        model.bannerHolder = AdSessionHolder().apply { this.session = session }
        var closed = 0
        CommonUtils.loadRewardedAd(CloseCallbackWrapper({ closed++ }, 1), model)

        // The rewarded screen is launched as an activity whose intent carries the session
        // observer's id, the package name as prefix and the ad as a Serializable AdsDTO.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HisavanaRewardedActivity::class.java.name, started.component!!.className)
        assertEquals(session.observer.id, started.getIntExtra("observerId", 0))
        assertEquals(app.packageName, started.getStringExtra("prefix"))
        assertTrue(started.getSerializableExtra("adBean") is AdsDTO)
        // The caller's flow has not continued yet; it waits for the screen to close.
        assertEquals(0, closed)
        val screen = Robolectric.buildActivity(HisavanaRewardedActivity::class.java, started).setup()
        // isShowing is true while the built activity is up; clicking the second child of the first
        // view under the content root then finishes it.
        assertTrue(HisavanaRewardedActivity.isShowing)
        (screen.get().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup)
            .getChildAt(1).performClick()
        assertTrue(screen.get().isFinishing)
        // closed is checked after destroy(), where it has become 1 and isShowing has been cleared.
        screen.destroy()
        assertEquals(1, closed)
        assertFalse(HisavanaRewardedActivity.isShowing)
    }

    @Test
    fun requestsAreSignedOnTheServerClockOnceTheGatewayReportsIt() {
        // The key is the Base64 of bytes 0 to 15 with version 2; the same raw bytes serve below as
        // the AES key that builds the server message and as the HMAC key that checks the
        // signature.
        val key = GatewaySignKey().apply { this.key = Base64.encodeToString(ByteArray(16) { it.toByte() }, Base64.NO_WRAP); keyVersion = 2 }
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            .apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(ByteArray(16) { it.toByte() }, "AES")) }
        // The server clock is one hour ahead, so a timestamp close to serverTime shows that the
        // offset was applied instead of the local clock.
        val serverTime = System.currentTimeMillis() + 3_600_000
        // The time JSON is encrypted with AES/ECB/PKCS5Padding under the gateway key, then
        // Base64-encoded without line breaks.
        val message = Base64.encodeToString(cipher.doFinal("{\"time\":$serverTime}".toByteArray()), Base64.NO_WRAP)
        // A 200 answer is not taken as a time report and returns false; a 401 answer with error
        // code GW.4410 and the encrypted message returns true.
        assertFalse(CommonUtils.syncServerTime(200, "{}", key))
        assertTrue(CommonUtils.syncServerTime(401, "{\"errorCode\":\"GW.4410\",\"errorMsg\":\"$message\"}", key))

        val request = RequestBean().apply {
            method = "post"; url = "https://gw.example/v1/ads?b=2&a=1"; contentType = "application/json"; body = "{}"; this.key = key
        }
        // signRequest returns the timestamp, the key version and the signature joined by |.
        val (ts, version, sign) = CommonUtils.signRequest(request)!!.split("|")
        // The timestamp must lie within 60 seconds after serverTime, which is the local clock plus
        // one hour.
        assertTrue(ts.toLong() - serverTime in 0..60_000)
        assertEquals("2", version)
        val sha = com.google.common.hash.Hashing.sha256().hashString("{}", Charsets.UTF_8).toString()
        // The expected content joins these parts with newlines: the upper-cased method, an empty
        // field, the content type, the key version, the timestamp, the SHA-256 hex of the body,
        // and the path with its query sorted (b=2&a=1 becomes a=1&b=2).
        val content = "POST\n\napplication/json\n2\n$ts\n$sha\n/v1/ads?a=1&b=2"
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(ByteArray(16) { it.toByte() }, "HmacSHA256")) }
        // The signature is HMAC-SHA256 of that content under the raw key bytes, Base64-encoded
        // without wrapping.
        assertEquals(Base64.encodeToString(mac.doFinal(content.toByteArray()), Base64.NO_WRAP), sign)
        // A request with no key and no body yields null instead of a signature.
        assertNull(CommonUtils.signRequest(RequestBean().apply { method = "GET"; url = "https://gw.example/" }))
    }

    @Test
    fun advertisingIdIsReadFromThePlayServiceOffTheMainThread() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        // After writing no exception, the binder answers transaction code 1 with the id string and
        // any other code with the integer 1.
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                reply!!.writeNoException()
                if (code == 1) reply.writeString("gaid-1") else reply.writeInt(1)
                return true
            }
        }
        val intent = Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms")
        // Binding the identifier service intent aimed at the gms package connects to this binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName("com.google.android.gms", "Id"), service)
        var info: app.adid.AdvertisingInfo? = null
        // The fetch runs on a worker thread while this thread idles the main looper every 20 ms,
        // for up to 20 seconds, so main-looper callbacks the worker waits on can be delivered.
        val worker = Thread { info = CommonUtils.fetchAdvertisingId(app) }.apply { start() }
        val end = System.currentTimeMillis() + 20_000
        while (worker.isAlive && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            worker.join(20)
        }
        assertEquals("gaid-1", info!!.id)
        // the service answers 1 to the limit-ad-tracking query
        assertTrue(info!!.limitAdTracking)
        // Called on the test's main thread, the fetch throws IllegalStateException.
        assertTrue(runCatching { CommonUtils.fetchAdvertisingId(app) }.exceptionOrNull() is IllegalStateException)
    }
}
