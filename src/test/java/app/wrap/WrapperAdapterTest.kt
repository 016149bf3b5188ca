/*
 * Robolectric tests for WrapperAdapter. Its constructors take different arguments (an int, a byte
 * key, a background task, a view bridge, a popup) and each gives the adapter a different
 * behaviour: counting lines, boxing map values, an AES cipher, caching a loaded ad, mapping keys
 * and handling menu hover. Each test builds its own adapter and shares no state with the others.
 */
package app.wrap

import android.os.Looper
import android.view.KeyEvent
import cache.AdCache
import menu.MenuContainer
import menu.MenuEntry
import menu.NestedMenuPopup
import menu.SubMenuInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class WrapperAdapterTest {

    @Test
    fun countLinesWrapsAtTheLineWidth() {
        // Both cases match whole-number division: 10 over 4 gives 2 and 12 over 4 gives 3.
        assertEquals(2, WrapperAdapter.countLines(10, 4))
        assertEquals(3, WrapperAdapter.countLines(12, 4))
    }

    @Test
    fun copyArrayValuesBoxesPrimitiveArraysAndRejectsOtherTypes() {
        val data = WrapperAdapter(19)
        // The int array comes back as a boxed array, while the string and the null entry are kept
        // under their keys; the result is exposed as delegate.
        data.copyArrayValues(hashMapOf<String, Any?>("i" to intArrayOf(1, 2), "s" to "x", "n" to null))
        val values = data.delegate as HashMap<*, *>
        assertArrayEquals(arrayOf(1, 2), values["i"] as Array<*>)
        assertEquals("x", values["s"])
        assertTrue(values.containsKey("n"))
        // A List value is rejected with a message that names its key.
        val error = runCatching { data.copyArrayValues(hashMapOf<String, Any?>("k" to listOf(1))) }.exceptionOrNull()
        assertTrue(error?.message!!.startsWith("Key k has invalid type"))
    }

    @Test
    fun aesCipherEncryptsWithTheCallersKey() {
        val key = "0123456789abcdef".toByteArray()
        // The byte-array constructor yields a cipher ready to encrypt under the given key; the
        // test decrypts with AES/CBC/PKCS5Padding and a fixed IV, so the adapter has to use that
        // same IV.
        val cipher = WrapperAdapter(key).delegate as Cipher
        val secret = cipher.doFinal("hello".toByteArray())
        val decrypt = Cipher.getInstance("AES/CBC/PKCS5Padding")
        decrypt.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec("abcdefghijk1mnop".toByteArray()))
        assertEquals("hello", decrypt.doFinal(secret).decodeToString())
    }

    @Test
    fun loadedAdIsPutInTheCacheUnderItsRequestId() {
        val cache = AdCache()
        val ad = ads.LoadedAd()
        // onAdLoaded on a task-wrapping adapter stores the task's ad in the cache under the
        // request id r1.
        WrapperAdapter(app.task.BackgroundTask(ad, adload.AdRequest("r1"), cache, 0, false), 0).onAdLoaded()
        assertSame(ad, cache.entries["r1"])
    }

    @Test
    fun keyMappingAndMenuHoverRunThroughTheirStandIns() {
        val keys = WrapperAdapter(compat.ViewBridge(null, 18), 0)
        // With Ctrl held, DPAD_LEFT gives LEFT_WORD; with no meta state it gives LEFT_CHAR.
        assertEquals("LEFT_WORD", keys.r(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, 0, KeyEvent.META_CTRL_ON)).toString())
        assertEquals("LEFT_CHAR", keys.r(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)).toString())

        val popup = NestedMenuPopup()
        val menu = MenuContainer()
        val next = MenuContainer()
        popup.subMenus.add(SubMenuInfo(menu))
        popup.subMenus.add(SubMenuInfo(next))
        val item = MenuEntry(true, true)
        // After q is called with the first menu and an item and 250 ms of main-looper time has
        // passed, the second submenu is closed, closeImmediately is false, and the item has been
        // performed on the first menu with flags 4.
        WrapperAdapter(popup, 0).q(menu, item)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertTrue(next.closed && !popup.closeImmediately)
        assertSame(item, menu.performed)
        assertEquals(4, menu.performedFlags)
    }
}
