/*
 * Tests TypedHolder, a class whose integer constructor selects its role: an event store over
 * SqliteStorage (6), an MPEG-PS SCR seeker, an event-message encoder (4), an undo recorder (7) and
 * a reference set (9). store() sets the Firebase context and clears the shared SqliteStorage
 * instance before building, so a store never reuses an instance left by an earlier test.
 * eventFiles writes named files into the event directory that the store scans and deletes from.
 * The seeker is fed a stream of 26-byte packs and searched from different start offsets.
 */
package app.runtime

import android.content.ContentValues
import android.net.Uri
import app.delivery.SwitchingAdapter
import collection.PersistentSortedSet
import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.firebase.firestore.model.h_2
import com.google.firebase.firestore.model.m_2
import com.transsion.athena.data.AppIdData
import config.AppIdConfig
import config.ConfigStore
import media.TimestampShifter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import refs.KeyReference
import undo.UndoOperation
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TypedHolderTest {
    private fun store(): TypedHolder {
        com.google.firebase.b_2.context = RuntimeEnvironment.getApplication()
        SqliteStorage.instance = null
        return TypedHolder(6)
    }

    /**
     * Each file's content is its own name; the directory is created if it is missing.
     */
    private fun eventFiles(vararg names: String) = File(RuntimeEnvironment.getApplication().filesDir, ConfigStore.eventDir)
        .apply { mkdirs(); names.forEach { File(this, it).writeText(it) } }

    @Test
    fun appIdConfigsAreSavedUpdatedAndRemoved() {
        val store = store()
        store.saveAppId(AppIdData(7, "a"))
        store.saveAppId(AppIdData(9, "b"))
        store.sendConfig(AppIdConfig(7, "c"), false)
        // appId 7 is updated from "a" to "c", while the call with a null config and true removes
        // appId 9, so only 7 is uploaded.
        store.sendConfig(AppIdConfig(9, null), true)
        val list = mutableListOf<AppIdData>()
        store.uploadAppIdConfig(list)
        assertEquals(listOf(7 to "c"), list.map { it.appId to it.config })
    }

    @Test
    fun sentEventsLeaveTheTableAndTheirFilesGo() {
        val store = store()
        val db = SqliteStorage.instance.helper.writableDatabase
        // Rows get ids 1, 2 and 3 in insert order for names e0, e1 and e2, so sending ids 1 and 2
        // must leave only e2.
        repeat(3) { db.insert(athena.k.a.EVENTS, null, ContentValues().apply { put("name", "e$it") }) }
        val dir = eventFiles("f_1-0", "r_2-0", "f_3-0", "other")
        var deleted = -1
        store.sendEvents(arrayListOf(1L, 2L), true) { deleted = it }
        assertEquals(2, deleted)
        // Only f_3-0 should remain: the files carrying the sent ids 1 and 2 are removed, and so is
        // the unrelated "other"; the callback reports 2 deleted rows.
        assertEquals(listOf("f_3-0"), dir.list()!!.toList())
        db.rawQuery("SELECT name FROM events", null).use { assertTrue(it.moveToFirst() && it.getString(0) == "e2" && it.count == 1) }

        store.deleteDatabase()
        // deleteDatabase removes both the event directory and the athena.db file.
        assertFalse(dir.exists() || File(RuntimeEnvironment.getApplication().getDatabasePath("athena.db").path).exists())
    }

    @Test
    fun pendingFilesOfATimestampAreMovedAndQueuedForUpload() {
        val store = store()
        val dir = eventFiles("f_100-1", "r_100-2", "x_100-3", "f_200-1")
        val strategy = UploadStrategy()
        store.uploadPendingFiles(100L, SwitchingAdapter(strategy, 0))
        // Queued files get "upload" added to their names, so the original name is recovered by
        // cutting at that word.
        val queued = strategy.trigger.pending.map { it.file.name.substringBefore("upload") }
        // Only the f_ and r_ files stamped 100 are queued; x_100-3 and f_200-1 stay under their
        // original names.
        assertEquals(listOf("f_100-1", "r_100-2"), queued)
        assertTrue(strategy.trigger.pending.all { it.file.exists() && it.timestamp == 100L })
        assertEquals(setOf("f_200-1", "x_100-3"), dir.list()!!.filter { !it.contains("upload") }.toSet())
    }

    /** An MPEG-PS pack with the given SCR (90 kHz), then one PES packet: 26 bytes. */
    private fun pack(scr: Long) = byteArrayOf(0, 0, 1, 0xBA.toByte(),
        (0x44L or ((scr shr 30) and 7 shl 3) or ((scr shr 28) and 3)).toByte(), (scr shr 20).toByte(),
        (((scr shr 15) and 0x1F shl 3) or 4 or ((scr shr 13) and 3)).toByte(), (scr shr 5).toByte(),
        ((scr and 0x1F shl 3) or 4).toByte(), 1, 0, 0, 3, 0xF8.toByte(),
        0, 0, 1, 0xE0.toByte(), 0, 6, 9, 9, 9, 9, 9, 9)

    @Test
    fun scrSeekerFindsThePackNearestBeforeTheTarget() {
        // Five packs with SCR k·90,000 ticks, which is k seconds at 90 kHz, so pack k starts at
        // byte 26·k and the stream is 130 bytes long.
        val stream = (0..4).map { pack(it * 90_000L) }.reduce(ByteArray::plus)
        // Reads the stream from byte from while telling the input that its position is from and
        // its length is 130, then returns the result's type, timestamp and byte position.
        fun search(from: Int, targetUs: Long) = TypedHolder(TimestampShifter(TimestampAdjuster.MODE_NO_OFFSET))
            .searchSeekPoint(DefaultExtractorInput(ByteArrayDataSource(stream.copyOfRange(from, stream.size))
                .also { it.open(DataSpec(Uri.EMPTY)) }, from.toLong(), stream.size.toLong()), targetUs)
            .let { Triple(it.type, it.timestampToUpdate, it.bytePositionToUpdate) }
        // 2.05 s and 2.5 s both lie between pack 2 (2 s) and pack 3 (3 s), so they must give the
        // same result, pointing at byte 56.
        assertEquals(Triple(0, -9223372036854775807L, 56L), search(0, 2_050_000))
        assertEquals(Triple(0, -9223372036854775807L, 56L), search(0, 2_500_000))
        // A target of 9 s is past the last SCR of 4 s, so the result is type -2 with that
        // 4,000,000 µs timestamp and the stream's end, byte 130.
        assertEquals(Triple(-2, 4_000_000L, 130L), search(0, 9_000_000))
        // Starting at pack 1 (1 s, byte 26) with a target half a second earlier gives type -1,
        // reporting 1,000,000 µs at byte 26.
        assertEquals(Triple(-1, 1_000_000L, 26L), search(26, 500_000))
    }

    @Test
    fun eventMessagesAreEncodedFieldByField() {
        val holder = TypedHolder(4)
        // A first message is encoded and its output dropped, so the assertion shows the second
        // output holds only the second message: the scheme and value as null-terminated strings,
        // two longs, then the data bytes.
        holder.encode(EventMessage("urn:x", "v1", 1000, 7, byteArrayOf(1, 2)))
        val expected = ByteArrayOutputStream().also {
            DataOutputStream(it).apply { writeBytes("urn:x\u0000v2\u0000"); writeLong(1000); writeLong(7); write(byteArrayOf(5)) }
        }.toByteArray()
        assertArrayEquals(expected, holder.encode(EventMessage("urn:x", "v2", 1000, 7, byteArrayOf(5))))
    }

    @Test
    fun undoRecordsMergeTypingAndBackspacesAndKeepTheCapacity() {
        val holder = TypedHolder(7)
        val stack = holder.first as history.UndoStack
        holder.record(UndoOperation(3, "", "ab", 3, 5, 1000, true, 0))
        // "c" typed at 5 right after "ab" at 3..5 merges into "abc@3", but the newline at 6 stays
        // a separate record.
        holder.record(UndoOperation(5, "", "c", 5, 6, 2000, true, 0))
        holder.record(UndoOperation(6, "", "\n", 6, 7, 2500, true, 0))
        // Backspacing "c" at 2 and then "b" at 1 merges into one deletion of "bc" at index 1.
        holder.record(UndoOperation(2, "c", "", 3, 2, 3000, true, 0))
        holder.record(UndoOperation(1, "b", "", 2, 1, 3100, true, 0))
        // flush pushes the merge still pending onto the stack, so it is needed before the list is
        // read.
        holder.flush()
        assertEquals(listOf("abc@3", "\n@6", "-bc@1"),
            stack.undoList.map { (if (it.postText.isEmpty()) "-" + it.preText else it.postText) + "@" + it.index })

        // Twenty unmerged records bring the total to 23, and the stack keeps only the newest 12,
        // so the oldest one left is the record with index 8.
        repeat(20) { holder.record(UndoOperation(it, "", "x", 0, 1, it * 10_000L, false, 0)) }
        holder.flush()
        assertEquals(12, stack.undoList.size)
        assertEquals(8, stack.undoList.first().index)
    }

    private fun h_2(path: String) = h_2(m_2(path.split("/")))

    @Test
    fun referencesAreFoundByKeyAndRemovedByTarget() {
        val holder = TypedHolder(9)
        listOf("a/1" to 1, "a/2" to 1, "a/1" to 2).forEach { (path, target) ->
            holder.first = (holder.first as PersistentSortedSet).insert(KeyReference(h_2(path), target))
            holder.second = (holder.second as PersistentSortedSet).insert(KeyReference(h_2(path), target))
        }
        assertTrue(holder.containsKey(h_2("a/2")))
        assertFalse(holder.containsKey(h_2("a/3")))
        // Removing target 1 returns a/1 and a/2; a/2 then has no reference left, while a/1 keeps
        // the one with target 2.
        assertEquals(listOf("a/1", "a/2"), holder.removeReferencesForId(1).map { it.toString() })
        assertFalse(holder.containsKey(h_2("a/2")))
        assertTrue(holder.containsKey(h_2("a/1")))
    }
}
