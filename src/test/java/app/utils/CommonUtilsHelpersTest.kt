/*
 * Exercises static helpers on CommonUtils: lenient string formatting, hex conversion, JSON merging
 * driven by key suffixes, device info collection, okio socket streams, saturating duration
 * differences, interpolation and bit packing. Each test feeds fixed inputs and compares the exact
 * output.
 */
package app.utils

import android.telephony.TelephonyManager
import app.info.AppInfo
import okio.A_2
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.InterruptedIOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

@RunWith(RobolectricTestRunner::class)
class CommonUtilsHelpersTest {
    private val app = RuntimeEnvironment.getApplication().also { com.google.firebase.b_2.context = it }

    @Test
    fun lenientFormatFillsPlaceholdersAndKeepsWhatIsLeftOver() {
        // Missing arguments leave %s in place. Extra arguments are appended in square brackets,
        // nulls included.
        assertEquals("a 1 b %s", CommonUtils.lenientFormat("a %s b %s", 1))
        assertEquals("x 1 [2, null]", CommonUtils.lenientFormat("x %s", 1, 2, null))
        val broken = object : Any() { override fun toString(): String = throw IllegalStateException() }
        val shown = "${broken.javaClass.name}@${Integer.toHexString(System.identityHashCode(broken))}"
        // A toString that throws is replaced, inside angle brackets, by the class name, @ and the
        // identity hash, followed by the exception's class.
        assertEquals("<$shown threw java.lang.IllegalStateException>!", CommonUtils.lenientFormat("%s!", broken))
    }

    @Test
    fun hexTextAndBytesConvertBothWays() {
        assertEquals("000AFF7F", CommonUtils.bytesToHex(byteArrayOf(0, 10, -1, 127)))
        assertEquals("", CommonUtils.bytesToHex(null))
        assertArrayEquals(byteArrayOf(0, 10, -1, 127), CommonUtils.hexToBytes("000aFF7F"))
        // Odd-length input drops the last digit, so AB7 gives the single byte 0xAB, which is -85.
        assertArrayEquals(byteArrayOf(-85), CommonUtils.hexToBytes("AB7"))
        assertNull(CommonUtils.hexToBytes(""))
    }

    @Test
    fun mergeJsonOverwritesPlainKeysSumsAddsAndCollectsAppends() {
        val to = JSONObject("""{"a":1,"n&add":2,"l&append":"x","m&append":["p"],"k&keep":"old"}""")
        // Plain keys are overwritten or added, and &add sums 2 + 3 = 5. &append turns two values
        // into an array or appends to an existing one. &keep keeps the old value, a missing &add
        // key is copied as 4, and a null source changes nothing.
        CommonUtils.mergeJson(JSONObject("""{"a":9,"b":true,"n&add":3,"l&append":"y","m&append":"q","k&keep":"new","f&add":4}"""), to)
        CommonUtils.mergeJson(null, to)
        val expected = """{"a":9,"b":true,"n&add":5,"l&append":["x","y"],"m&append":["p","q"],"k&keep":"old","f&add":4}"""
        assertEquals(JSONObject(expected).toMap(), to.toMap())
    }

    /**
     * Arrays become lists and all other values become strings, so the comparison does not rely on
     * JSONObject equality.
     */
    private fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { get(it).let { v -> if (v is JSONArray) v.toList() else v.toString() } }
    private fun JSONArray.toList() = (0 until length()).map { get(it) }

    @Test
    fun deviceInfoHoldsTheDeviceTheAppAndItsIds() {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkOperator("310260")
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        advertising.AdvertisingInfo.advertisingId = "gaid-1"
        val info = CommonUtils.buildDeviceInfo()
        assertEquals(android.os.Build.MODEL, info.getString("model"))
        assertEquals(android.os.Build.BRAND, info.getString("brand"))
        assertEquals(AppInfo.getVersionCode().toString(), info.getString("appver"))
        assertEquals(android.os.Build.VERSION.RELEASE, info.getString("anver"))
        assertEquals(app.packageName, info.getString("apppkg"))
        assertEquals("gaid-1", info.getString("gaid"))
        // mcc is the first three digits of the network operator 310260.
        assertEquals("310", info.getString("mcc"))
        assertEquals(java.util.Locale.getDefault().language, info.getString("lang"))
        assertEquals("com.android.vending", info.getString("installer"))
    }

    @Test
    fun socketSinkAndSourceCarryBytesAndTheTimeoutClosesTheSocket() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            val client = Socket(server.inetAddress, server.localPort)
            val peer = server.accept()
            val sink = CommonUtils.openSink(client)
            sink.write(Buffer().writeUtf8("ping"), 4)
            sink.flush()
            val source = CommonUtils.openSource(peer)
            assertEquals("ping", CommonUtils.bufferSource(source).source.readUtf8(4))
            source.timeout().timeout(200, TimeUnit.MILLISECONDS)
            // With no data sent back, the 200 ms read timeout throws InterruptedIOException and
            // closes the peer socket.
            assertTrue(runCatching { source.read(Buffer(), 1) }.exceptionOrNull() is InterruptedIOException)
            assertTrue(peer.isClosed)
            client.close()
        }
        val body = A_2(byteArrayOf(1))
        CommonUtils.bufferSink(body).sink.writeUtf8("hi").flush()
        // bufferSink appends after the byte already held in body.a.
        assertArrayEquals(byteArrayOf(1, 'h'.code.toByte(), 'i'.code.toByte()), body.a)
    }

    @Test
    fun durationDifferencesSaturateOnlyOnRealOverflow() {
        assertEquals((-1).seconds, CommonUtils.minusDuration(1, 2, DurationUnit.SECONDS))
        assertEquals(3.seconds, CommonUtils.minusDuration(-1, -4, DurationUnit.SECONDS))
        // Long.MAX_VALUE - (-1) overflows, so the result saturates to infinity, and the mirrored
        // case gives negative infinity.
        assertEquals(Duration.INFINITE, CommonUtils.minusDuration(Long.MAX_VALUE, -1, DurationUnit.SECONDS))
        assertEquals(-Duration.INFINITE, CommonUtils.minusDuration(Long.MIN_VALUE, 1, DurationUnit.SECONDS))
        // In nanoseconds the Long overflow still fits in a Duration: Long.MAX_VALUE + 1 000 000 ns
        // = 9 223 372 036 855 775 807 ns, which is 9 223 372 036 855 ms plus 775 807 ns.
        assertEquals(9_223_372_036_855.milliseconds + 775_807.nanoseconds,
            CommonUtils.minusDuration(Long.MAX_VALUE, -1_000_000, DurationUnit.NANOSECONDS))
    }

    @Test
    fun lerpAndPackingHelpers() {
        assertEquals(2.5f, CommonUtils.lerp(0f, 10f, 0.25f), 0f)
        assertEquals(3, CommonUtils.lerpInt(0, 10, 0.25f))
        // Halves round up: 0 + 10 * 0.25 = 2.5 gives 3, and 10 - 2.5 = 7.5 gives 8.
        assertEquals(8, CommonUtils.lerpInt(10, 0, 0.25f))
        // The float's bits go in the high 32 bits and the boolean in bit 0. 1f is 0x3F800000 with
        // 1 below it, and -2f is 0xC0000000, which as a Long reads -0x4000000000000000.
        assertEquals(0x3F80000000000001L, CommonUtils.packFloatAndBool(1f, true))
        assertEquals(-0x4000000000000000L, CommonUtils.packFloatAndBool(-2f, false))
    }
}
