/*
 * Runs DispatchTask, whose trailing integer selects the job, against a WorkManager database, the
 * ad disk cache, an app-open ad loader and a gRPC transport. Results come back through futures,
 * through callbacks posted to the main looper, or through fields on the objects passed in. For
 * that reason several tests idle the main looper before they assert.
 */
package app.tasks

import android.os.Looper
import androidx.work.Data
import app.mobileads.AdRequestData
import app.utils.NativeAdHolder
import com.google.android.gms.ads.AdServer
import com.welroto.image.to.pdf.admob.AppOpenAdManager
import com.welroto.image.to.pdf.admob.AppOpenCallback
import androidx.work.SystemClock
import androidx.work.WorkInfo
import androidx.work.e_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.futures.i_2
import com.cloud.hisavana.net.disklrucache.utils.DiskLruCacheUtil
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import io.grpc.internal.C0_2
import io.grpc.internal.ClientStreamListener
import jobs.ProgressUpdater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun progressIsStoredOnlyForRunningWork() {
        val db = WorkDatabase.create(ctx, Executors.newSingleThreadExecutor(), SystemClock(), true)
        val running = WorkSpec(UUID.randomUUID().toString(), "W").apply { state = WorkInfo.State.RUNNING }
        val queued = WorkSpec(UUID.randomUUID().toString(), "W")
        db.workSpecDao().insertWorkSpec(running)
        db.workSpecDao().insertWorkSpec(queued)
        val data = Data.Builder().putInt("percent", 50).build()
        // Kind 6 writes progress for the given id and completes the future it is handed. Each call
        // builds a fresh future.
        fun update(id: String) = i_2<Any?>().also { DispatchTask(UUID.fromString(id), e_2(data), it, ProgressUpdater(db), 6).run() }
        assertNull(update(running.id).get())
        assertEquals(data, db.workProgressDao().getProgressForWorkSpecId(running.id))
        // Work that is not running still completes with null but stores no progress.
        assertNull(update(queued.id).get())
        assertNull(db.workProgressDao().getProgressForWorkSpecId(queued.id))
        // An unknown id fails the future. get wraps the IllegalStateException in an
        // ExecutionException, so the test checks the cause.
        assertTrue(runCatching { update(UUID.randomUUID().toString()).get() }.exceptionOrNull()?.cause is IllegalStateException)
    }

    @Test
    fun adFileCheckLooksInTheDiskCacheUnlessTheAdIsLocal() {
        val heard = mutableListOf<Any?>()
        val callback = callbacks.ResultCallback { heard += it }
        val local = File(ctx.filesDir, "ad.png").apply { writeText("x") }
        // Places a copy of the remote ad at the disk cache path that DiskLruCacheUtil.d gives for
        // 4 and this url.
        File(DiskLruCacheUtil.d(4, "https://h/ad.png")).apply { parentFile!!.mkdirs(); writeText("x") }
        DispatchTask(AdsDTO().apply { isFromLocal = true }, local.path, null, callback, 16).run()
        DispatchTask(AdsDTO(), "https://h/ad.png", null, callback, 16).run()
        // A non-local ad whose path exists only as a local file finds nothing in the disk cache,
        // so it reports false.
        DispatchTask(AdsDTO(), local.path, null, callback, 16).run()
        assertTrue(heard.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        // The results arrive only after the main looper runs, and they arrive in submission order.
        assertEquals(listOf<Any?>(true, true, false), heard)
    }

    @Test
    fun appOpenLoadHandsTheAdToTheAppsCallback() {
        val manager = AppOpenAdManager().apply { isLoadingAd = true }
        // AdServer.fills lets the load succeed. It is reset afterwards because it is shared across
        // tests.
        AdServer.fills = true
        DispatchTask(ctx, "unit", NativeAdHolder(AdRequestData()), AppOpenCallback(manager), 0).run()
        shadowOf(Looper.getMainLooper()).idle()
        AdServer.fills = false
        assertTrue(manager.appOpenAd != null && !manager.isLoadingAd)
    }

    @Test
    fun streamStatusReachesTheListenerOfAClosedTransport() {
        val status = io.grpc.g0_2(io.grpc.Status.CANCELLED)
        val transport = C0_2()
        // Kind 19 passes the cancelled status on unchanged, so u.status holds the same object and
        // z is expected to be true.
        DispatchTask(status, ClientStreamListener.RpcProgress.PROCESSED, io.grpc.a0_2(), transport, 19).run()
        assertTrue(transport.z)
        assertSame(status, transport.u.status)
    }
}
