/*
 * Tests the binder stub for the ads settings interface, two tasks that choose between a remote
 * creator, a local loader and a fallback, a content-URL length check, and a comparator that sorts
 * by place in a fixed list. Settings records every call it receives, so each transaction code can
 * be matched to the argument it unmarshals. The call helper writes the interface token ahead of
 * the arguments and rewinds the reply, so results can be read back in the order the stub wrote
 * them.
 */
package app.mobileads

import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.ads.internal.client.zzs
import com.google.android.gms.internal.ads.L8
import com.google.android.gms.internal.ads.sa
import com.google.android.gms.internal.ads.w9
import com.google.android.gms.internal.ads.y9
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import request.RequestBuilder
import wrapper.ValueWrapper
import wrapper.Wrapped

@RunWith(RobolectricTestRunner::class)
class MobileAdsTest {
    /**
     * The interface token that opens every request parcel; it must equal the descriptor the stub
     * expects.
     */
    private val descriptor = "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager"

    /** A settings manager that records what the transactions hand it. */
    class Settings : MobileAdsSettingManagerStub() {
        /**
         * Every setter appends its argument in call order; setters that take a wrapper and a
         * string append both as one list.
         */
        val calls = mutableListOf<Any?>()
        override fun setAdListener(listener: y9?) { calls.add(listener) }
        override fun setAppIdentifier(str: String?) { calls.add(str) }
        override fun setAppLanguage(str: String?) { calls.add(str) }
        override fun setDebugEnabled(enabled: Boolean) { calls.add(enabled) }
        override fun initialize() { calls.add("initialize") }
        override fun initializeWithCallback(callback: L8?) { calls.add(callback) }
        override fun openAdInspector(adInspectorClosedListener: AdInspectorClosedListener?) { calls.add(adInspectorClosedListener) }
        override fun reset() { calls.add("reset") }
        override fun setMuted(muted: Boolean) { calls.add(muted) }
        override fun setPluginContext(wrapped: Wrapped?, str: String?) { calls.add(listOf(wrapped, str)) }
        override fun setPluginName(str: String?) { calls.add(str) }
        override fun setRequestConfiguration(configuration: com.google.android.gms.ads.internal.client.zzfv?) { calls.add(configuration) }
        override fun setVolume(volume: Float) { calls.add(volume) }
        override fun showDebugMenu(wrapped: Wrapped?, str: String?) { calls.add(listOf(wrapped, str)) }
        /**
         * The fixed getter results below are what the reply assertions read back.
         */
        override fun getVolume() = 0.25f
        override fun getVersionString() = "v1"
        override fun getAdInspectorList(): List<Any?> = emptyList<Any?>()
        override fun isMuted() = true
    }

    /**
     * Sends one transaction: the token, then whatever write adds, then rewinds the reply to
     * position 0 so it can be read from the start. The Boolean is whether the stub handled the
     * code.
     */
    private fun call(stub: Settings, code: Int, write: Parcel.() -> Unit = {}): Pair<Boolean, Parcel> {
        val data = Parcel.obtain().apply { writeInterfaceToken(descriptor); write() }
        val reply = Parcel.obtain()
        val handled = stub.transact(code, data, reply, 0)
        reply.setDataPosition(0)
        return handled to reply
    }

    @Test
    fun settingsStubReadsEachTransactionInTheCallersOrderAndWritesTheReply() {
        val stub = Settings()
        // Codes 2, 4, 5, 6 and 12 carry a float, an int that arrives as true, a binder then a
        // string, a string then a binder, and a null binder.
        call(stub, 2) { writeFloat(0.5f) }
        call(stub, 4) { writeInt(1) }
        val wrapper = ValueWrapper("ctx")
        call(stub, 5) { writeStrongBinder(wrapper); writeString("menu") }
        // Code 6 writes its string before its binder, the reverse of code 5, yet both record the
        // pair as wrapper then text, so each code reads its fields in its own order.
        call(stub, 6) { writeString("plugin"); writeStrongBinder(wrapper) }
        call(stub, 12) { writeStrongBinder(null) }
        assertEquals(listOf(0.5f, true, listOf(wrapper, "menu"), listOf(wrapper, "plugin"), null), stub.calls)

        val (_, volume) = call(stub, 7)
        // readException comes first because the reply begins with the exception status ahead of
        // the result.
        volume.readException()
        assertEquals(0.25f, volume.readFloat())
        val (_, muted) = call(stub, 8)
        muted.readException()
        // isMuted returns true, which the reply carries as the int 1.
        assertEquals(1, muted.readInt())
        val (_, version) = call(stub, 9)
        version.readException()
        assertEquals("v1", version.readString())
        // An unknown code makes transact return false.
        assertFalse(call(stub, 99).first)
    }

    @Test
    fun bannerTaskTakesTheRemoteCreatorThenTheLocalLoaderThenTheFallback() {
        val context = RuntimeEnvironment.getApplication()
        val manager = AdManager()
        val task = BannerTask(manager, context, zzs(), "unit", null)
        val remote = object : AdCreator {
            override fun createBanner(context: ValueWrapper, adSize: zzs, adUnitId: String, callback: y9?, version: Int) = "remote:$adUnitId:$version"
            override fun createOfflineUtils(context: ValueWrapper, creator: w9?, version: Int): sa? = null
        }
        // A remote creator is used first, and the task passes its own version number along with
        // the ad unit id.
        assertEquals("remote:unit:244410000", task.run(remote))
        manager.loader = BannerLoader { _, _, id, _, _ -> "local:$id" }
        // With no remote creator, the manager's loader builds the banner; with neither, the task
        // falls back to a plain BannerView.
        assertEquals("local:unit", task.run(null))
        manager.loader = null
        assertTrue(task.run(null) is BannerView)
    }

    @Test
    fun offlineUtilsTaskGivesNullWhenNoModuleCanBeLoaded() {
        val context = RuntimeEnvironment.getApplication()
        val utils = object : sa { override fun asBinder() = null }
        val remote = object : AdCreator {
            override fun createBanner(context: ValueWrapper, adSize: zzs, adUnitId: String, callback: y9?, version: Int) = null
            override fun createOfflineUtils(context: ValueWrapper, creator: w9?, version: Int) = utils
        }
        assertSame(utils, OfflineUtilsTask(context, null).run(remote))
        // With a null creator and no module to load, the task returns null instead of throwing.
        assertNull(OfflineUtilsTask(context, null).run(null))
    }

    @Test
    fun contentUrlIsStoredUpTo512CharactersAndRefusedBeyond() {
        val builder = RequestBuilder()
        // Exactly 512 characters are accepted. 513 fail with a message that gives both the limit
        // and the actual length, and an empty string also fails with IllegalArgumentException.
        ContentUrlConsumer(builder).accept("u".repeat(512))
        assertEquals(512, builder.data.contentUrl.length)
        val tooLong = runCatching { ContentUrlConsumer(builder).accept("u".repeat(513)) }.exceptionOrNull()
        assertEquals("Content URL must not exceed 512 in length.  Provided length was 513.", tooLong?.message)
        assertTrue(runCatching { ContentUrlConsumer(builder).accept("") }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun listIndexComparatorOrdersByPlaceInTheList() {
        // "other" is expected ahead of the listed names, and G, T and MA follow in the
        // comparator's order, not in alphabetical order.
        val sorted = listOf("MA", "other", "G", "T").sortedWith(ListIndexComparator() as Comparator<in String>)
        assertEquals(listOf("other", "G", "T", "MA"), sorted)
    }
}
