package app.delivery

import analytics.MetricsCollector
import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import codec.CodecInfo
import com.google.android.exoplayer2.B_2
import com.google.android.exoplayer2.M_2
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Y_2
import com.google.android.exoplayer2.l0_2
import com.google.android.exoplayer2.l_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.internal.ads.L_2
import com.google.android.gms.internal.ads.bB
import com.google.android.gms.internal.ads.qa
import com.google.common.reflect.x_2
import com.google.firebase.firestore.model.SnapshotVersion
import com.google.firebase.firestore.model.Timestamp
import com.google.firebase.firestore.model.a_2
import com.google.firebase.firestore.model.b_2
import com.google.firebase.firestore.model.c_2
import com.google.firebase.firestore.model.h_2
import com.google.firebase.firestore.model.k_2
import com.google.firebase.firestore.model.m_2
import com.welroto.image.to.pdf.admob.AdCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import source.LoadData
import text.CueBatch

@RunWith(RobolectricTestRunner::class)
class SwitchingAdapterTest {

    @Test
    fun codecScoreAndFlacTargetTime() {
        assertEquals(1, SwitchingAdapter(M_2(0, "audio/flac"), 0).getScore(CodecInfo("audio/flac")))
        assertEquals(0, SwitchingAdapter(M_2(0, "audio/opus"), 0).getScore(CodecInfo("audio/flac")))
        val seeker = SwitchingAdapter(L_2(44100, 1_000_000L), 0)
        assertEquals(22050L, seeker.toTargetTime(500_000L))
        assertEquals(999_999L, seeker.toTargetTime(100_000_000L))
    }

    private class Ad : qa() {
        var destroyed = false
        override fun h() {
            destroyed = true
        }
    }

    @Test
    fun loadedAdIsCachedWhileTheActivityLives() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val first = Ad()
        val second = Ad()
        SwitchingAdapter(controller.get(), 0).onAdLoaded(first)
        SwitchingAdapter(controller.get(), 0).onAdLoaded(second)
        assertTrue(first.destroyed)
        assertSame(second, AdCache.currentAd)
        controller.get().finish()
        val late = Ad()
        SwitchingAdapter(controller.get(), 0).onAdLoaded(late)
        assertTrue(late.destroyed)
        assertSame(second, AdCache.currentAd)
    }

    @Test
    fun playerEventsAndMetrics() {
        val seen = ArrayList<Any?>()
        val listener = object : l0_2 {
            override fun n(parameters: Y_2?) { seen.add(parameters) }
            override fun w(cues: CueBatch?) { seen.add(cues) }
            override fun o(metadata: Metadata?) { seen.add(metadata) }
            override fun l(tracks: l_2?) { seen.add(tracks) }
        }
        val speed = Y_2(2f)
        val state = Y_2(0.5f)
        val cues = CueBatch(listOf("hi"))
        val metadata = Metadata()
        val tracks = l_2(emptyList())
        SwitchingAdapter(speed, 9).invoke(listener)
        SwitchingAdapter(cues, 10).invoke(listener)
        SwitchingAdapter(B_2(B_2.State(state)), 11).invoke(listener)
        SwitchingAdapter(metadata, 12).invoke(listener)
        SwitchingAdapter(tracks, 13).invoke(listener)
        assertEquals(listOf(speed, cues, state, metadata, tracks), seen)

        val metrics = MetricsCollector()
        val error = PlaybackException("boom", null, PlaybackException.ERROR_CODE_IO_UNSPECIFIED)
        SwitchingAdapter(null, null, LoadData(2), null, false).invoke(metrics)
        SwitchingAdapter(null, error, 22).invoke(metrics)
        SwitchingAdapter(bB(3, 40), 0).invoke(metrics)
        SwitchingAdapter(bB(1, 10), 0).invoke(metrics)
        assertEquals(2, metrics.ioDataType)
        assertSame(error, metrics.pendingError)
        assertEquals(4, metrics.droppedFrames)
        assertEquals(50, metrics.playedFrames)
    }

    private fun key(path: String) = h_2(m_2(path.split("/")))

    private fun doc(path: String, seconds: Long) = k_2(key(path), SnapshotVersion(Timestamp(seconds, 0)))

    /** Backfills "rooms" (three remote documents and an overlay) and "users" (nothing) with the given budget. */
    private fun backfill(budget: Int): Pair<Any?, SQLiteDatabase> {
        val sqlite = SQLiteDatabase.create(null)
        sqlite.execSQL("CREATE TABLE collection_parents (collection_id TEXT, parent TEXT)")
        sqlite.execSQL("CREATE TABLE document_overlays (uid TEXT, collection_path TEXT, collection_group TEXT, document_id TEXT, largest_batch_id INTEGER, overlay_mutation TEXT)")
        sqlite.execSQL("CREATE TABLE index_state (index_id INTEGER, uid TEXT, sequence_number INTEGER, read_time_seconds INTEGER, read_time_nanos INTEGER, document_key TEXT, largest_batch_id INTEGER, PRIMARY KEY (index_id, uid))")
        sqlite.execSQL("INSERT INTO collection_parents VALUES ('rooms', '')")
        sqlite.execSQL("INSERT INTO document_overlays VALUES ('me', 'rooms', 'rooms', 'd', 5, 'patch rooms/d'), ('other', 'rooms', 'rooms', 'e', 6, 'set rooms/e')")
        val db = LocalDatabase(sqlite)
        val indexes = listOf(a_2(1, "rooms", emptyList(), c_2(0, b_2.d)), a_2(2, "users", emptyList(), c_2(0, b_2.d)))
        val indexManager = IndexStore(db, "me", indexes)
        val remote = x_2(listOf(doc("rooms/a", 1), doc("rooms/b", 2), doc("rooms/c", 3)).associateBy { it.a }, null, indexManager)
        val overlays = x_2(db, "me", null)
        val view = x_2(remote, null, overlays)
        return SwitchingAdapter(IndexBackfillRunner(indexManager, view, budget), 0).get() to sqlite
    }

    private fun indexState(sqlite: SQLiteDatabase): List<String> =
        sqlite.rawQuery("SELECT index_id, sequence_number, read_time_seconds, document_key, largest_batch_id FROM index_state ORDER BY index_id", null).use {
            val rows = ArrayList<String>()
            while (it.moveToNext()) rows.add((0..4).joinToString(" ") { i -> it.getString(i) })
            rows
        }

    @Test
    fun backfillWritesTheIndexStateOfEachGroup() {
        val (used, sqlite) = backfill(10)
        assertEquals(4, used)
        assertEquals(listOf("1 1 3 rooms/c 5", "2 2 0  -1"), indexState(sqlite))

        val (limited, small) = backfill(2)
        assertEquals(2, limited)
        // The budget is spent on "rooms", so "users" waits for the next run.
        assertEquals(listOf("1 1 2 rooms/b -1"), indexState(small))
    }
}
