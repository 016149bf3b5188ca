/*
 * Checks two SDK pieces under Robolectric. CompactHashMap must behave as a mutable map that
 * accepts a null key, and removals through its values view must reach the map. VideoVisibilityTask
 * must pause a playing player on a view that was never attached to a window, and release the
 * player once the view is marked started.
 */
package com.cloud.hisavana.sdk

import com.cloud.hisavana.sdk.common.widget.video.AdVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import video.VideoHolder

@RunWith(RobolectricTestRunner::class)
class HisavanaPartsTest {
    @Test
    fun compactHashMapKeepsEntriesAndItsViewsWriteThrough() {
        val map = CompactHashMap()
        // Assigning "b" a second time replaces its value instead of adding an entry, so three keys
        // remain, the null key among them.
        map["b"] = 2; map["a"] = 1; map[null] = 0; map["b"] = 3
        assertEquals(3, map.size)
        assertEquals(3, map["b"])
        assertEquals(0, map[null])
        assertEquals(setOf("a", "b", null), map.keys.toSet())
        assertEquals(setOf(0, 1, 3), map.values.toSet())
        assertEquals(mapOf("a" to 1, "b" to 3, null to 0), map.entries.associate { (it as Map.Entry<*, *>).key to it.value })
        // Removing the value 1 through the values view must drop the whole "a" entry from the map
        // itself.
        assertTrue(map.values.remove(1))
        assertFalse(map.containsKey("a"))
        assertEquals(3, map.remove("b"))
        assertEquals("{null=0}", map.toString())
    }

    @Test
    fun aVideoOffScreenIsPausedAndAStartedOneReleased() {
        val context = RuntimeEnvironment.getApplication()
        val view = AdVideoView(context).apply { initPlayer(); player.e0(true) }
        val holder = VideoHolder(context).apply { videoView = view }

        // The view was never attached to a window, so this first run is expected only to stop
        // playback while the view keeps its player.
        VideoVisibilityTask(holder, view).run()
        assertFalse(view.player.isPlaying)

        // The player is kept in a local because after release the view's player field is expected
        // to be null.
        val player = view.player
        view.started = true
        VideoVisibilityTask(holder, view).run()
        assertTrue(player.released)
        assertNull(view.player)
    }
}
