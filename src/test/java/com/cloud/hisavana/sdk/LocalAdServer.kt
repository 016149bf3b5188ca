package com.cloud.hisavana.sdk

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** A stand-in ad server on this machine: answers each request with what [answer] gives for its path and body. */
class LocalAdServer(private val answer: (path: String, body: String) -> Pair<Int, String>) : AutoCloseable {
    val requests = CopyOnWriteArrayList<String>()
    /**
     * Port 0 takes any free port on the loopback address; url() reads the port back.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            // The full URI, query included, so tests can match a path with its parameters.
            requests.add(exchange.requestURI.toString())
            val (code, text) = answer(exchange.requestURI.path, body)
            val bytes = text.toByteArray()
            // A length of -1 tells HttpExchange there is no body, so an empty answer sends none.
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        start()
    }

    fun url(path: String) = "http://${server.address.hostString}:${server.address.port}$path"

    /**
     * Stops at once, without waiting for exchanges still running.
     */
    override fun close() = server.stop(0)

    companion object {
        /** Runs the main looper until [done] holds; the SDK's worker thread and OkHttp run meanwhile. */
        fun waitUntil(done: () -> Boolean) {
            // After 10 s the check fails with "timed out" instead of hanging the test.
            val end = System.currentTimeMillis() + 10_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                // Gives the other threads time between looper runs.
                Thread.sleep(10)
            }
        }
    }
}
