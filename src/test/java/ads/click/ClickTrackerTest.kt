/*
 * Checks how ClickTracker routes a click. With a loader passed in, the click reaches the loader
 * only once tracking is configured on. Without a loader, each URL template is requested over HTTP
 * with the click put in its placeholder, and a local server on a free port records each request's
 * path and query.
 */
package ads.click

import org.robolectric.RuntimeEnvironment
import com.google.android.gms.internal.ads.Fb
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ClickTrackerTest {

    @Test
    fun aLoaderTakesTheClickAlone() {
        val loader = Fb()
        val tracker = ClickTracker(RuntimeEnvironment.getApplication(), loader)
        // With a loader and no config set, the click does not reach the loader's list, and the
        // tracker reports tracking as disabled.
        tracker.trackClick("http://x")
        assertTrue(loader.clicks.isEmpty())
        assertTrue(tracker.isTrackingDisabled)

        loader.g.zzf = true
        tracker.trackingConfig.zza = true
        // Once both flags are set, a null click reaches the loader as an empty string.
        tracker.trackClick(null)
        assertEquals(listOf(""), loader.clicks)
    }

    @Test
    fun withoutALoaderEachTemplateIsPingedWithTheClickFilledIn() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val pinged = LinkedBlockingQueue<String>()
        server.createContext("/") { exchange ->
            pinged.add(exchange.requestURI.rawPath + "?" + exchange.requestURI.rawQuery)
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val tracker = ClickTracker(RuntimeEnvironment.getApplication(), null)
            tracker.trackingConfig.zza = true
            // An empty template sits between the two real ones, and the test waits for only two
            // requests.
            tracker.trackingConfig.zzb = listOf("$base/c?u={NAVIGATION_URL}", "", "$base/d?v={NAVIGATION_URL}")
            tracker.trackClick("a b&c")
            // A set is compared so the result does not depend on the order the requests arrive in.
            // A poll that sees no request within 10 seconds gives null, which fails the assert.
            val got = setOf(pinged.poll(10, TimeUnit.SECONDS), pinged.poll(10, TimeUnit.SECONDS))
            // The click a b&c is percent-encoded, the space as %20 and the & as %26, so it cannot
            // split the template's own query.
            assertEquals(setOf("/c?u=a%20b%26c", "/d?v=a%20b%26c"), got)
        } finally {
            server.stop(0)
        }
    }
}
