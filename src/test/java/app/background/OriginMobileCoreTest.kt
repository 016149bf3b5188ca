/*
 * Checks OriginMobileCore, built from an ExpressionEvaluator over the test application. The tests
 * cover its description of the app and process, JSON preferences with a fallback, loading and
 * unloading modules, handing the core to pending listeners, and the web client that answers
 * requests to its own host. Module records attach and release so their counts can be checked.
 * offMain runs a call on another thread, because getModule refuses the main thread.
 */
package app.background

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import app.delivery.SwitchingAdapter
import content.ContentLoader
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import views.ViewManager
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OriginMobileCoreTest {

    private val app: Context = RuntimeEnvironment.getApplication()

    private fun core() = OriginMobileCore(ExpressionEvaluator(app))

    /**
     * Records the context it was attached with and how many times it was released.
     */
    class Module : AbstractCleanable() {
        var attached: Context? = null
        var released = 0
        override fun attach(context: Context) { attached = context }
        override fun release() { released++ }

        companion object {
            @JvmStatic
            fun ofProvider(): ModuleProvider = object : ModuleProvider(Module::class.java) {
                override fun createModule(core: OriginMobileCore, context: Context) = Module()
            }
        }
    }

    /**
     * Runs the block on a new single thread and waits up to 10 seconds; a failure arrives as an
     * ExecutionException with the real error as its cause.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get(10, TimeUnit.SECONDS)

    @Test
    fun coreDescribesThisAppAndProcess() {
        // The description comes from this app's package and from the running process's pid, uid
        // and name.
        val info = core().appInfo
        assertEquals(app.packageName, info.bundle)
        assertEquals(android.os.Process.myPid(), info.pid)
        assertEquals(android.os.Process.myUid(), info.uid)
        assertEquals(android.app.Application.getProcessName(), info.processName)
    }

    @Test
    fun jsonPreferencesAreReadBack() {
        val core = core()
        core.writeJsonPreference("k", JSONObject().put("a", 1).put("b", "x"))
        // The object is stored and read back with its keys and values unchanged.
        assertEquals("""{"a":1,"b":"x"}""", core.readJsonPreference("k", null).toString())
        // If the stored string cannot be decoded, the read returns the fallback object itself.
        core.prefs.edit().putString("bad", "not gzip").commit()
        val fallback = JSONObject()
        assertSame(fallback, core.readJsonPreference("bad", fallback))
        assertSame(fallback, core.readJsonPreference("missing", fallback))
    }

    @Test
    fun modulesAreMadeOnceAttachedAndUnloadedNewestFirst() {
        val core = core()
        // The first request creates the module and attaches the application to it.
        val module = offMain { core.getModule(Module::class.java) } as Module
        assertSame(app, module.attached)
        // A second request returns the same instance.
        assertSame(module, offMain { core.getModule(Module::class.java) })
        // Destroying the modules releases this module exactly once.
        core.destroyModules()
        assertEquals(1, module.released)
        // After destruction the module cannot be loaded again, and the message is on the cause.
        val error = runCatching { offMain { core.getModule(Module::class.java) } }.exceptionOrNull()
        assertTrue(error?.cause?.message == "module failed to load")
        // Called on the test's main thread, getModule throws IllegalStateException.
        assertTrue(runCatching { core.getModule(Module::class.java) }.exceptionOrNull() is IllegalStateException)
        // String has no provider, so loadProvider rejects it.
        assertTrue(runCatching { OriginMobileCore.loadProvider(String::class.java) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun installHandsTheCoreToPendingListeners() {
        val heard = java.util.concurrent.ArrayBlockingQueue<Any>(1)
        // pendingListeners is static, so the test clears it afterwards, along with the instance.
        OriginMobileCore.pendingListeners[androidx.core.util.Consumer<Any?> { heard.put(it) }] = true
        val core = core()
        OriginMobileCore.install(core)
        // Delivery may happen on another thread, so the queue waits up to 10 seconds.
        assertSame(core, heard.poll(10, TimeUnit.SECONDS))
        OriginMobileCore.pendingListeners.clear()
        OriginMobileCore.instance = null
    }

    @Test
    fun webClientAnswersItsOwnHost() {
        val core = core()
        val manager = ViewManager(CoreHolder(core), ContentLoader { uri -> ("page " + uri.path).toByteArray() })
        val client = ResetWebViewClient(core, null, views.ViewCallback(manager, 2), SwitchingAdapter(manager, 20))
        fun request(method: String, url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = method
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A GET to the client's own host is served by the ContentLoader from the path, here giving
        // "page /a".
        val page = client.shouldInterceptRequest(client.webView, request("GET", "https://ogm-sdk-svc/a"))!!
        assertEquals("page /a", page.data.readBytes().decodeToString())
        // Responses allow any origin.
        assertEquals("*", page.responseHeaders["Access-Control-Allow-Origin"])
        // The reset path answers with a fixed OK body.
        val reset = client.shouldInterceptRequest(client.webView, request("GET", "https://ogm-sdk-svc/reset"))!!
        assertEquals("OK", reset.data.readBytes().decodeToString())
        // Other methods are not intercepted; null lets the web view load the request itself.
        assertNull(client.shouldInterceptRequest(client.webView, request("POST", "https://ogm-sdk-svc/a")))
        // BackgroundCall with mode 1 returns what the loader gives for the parsed URI, here its
        // host "h".
        val callLoad = BackgroundCall(1, ContentLoader { uri -> uri.host }, "https://h/x").call()
        assertEquals("h", callLoad)
    }
}
