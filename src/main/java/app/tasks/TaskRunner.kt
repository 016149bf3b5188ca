/*
 * Runs one small job each time run is called, chosen by kind, after casting target and payload to
 * the types that job needs. The second constructor fixes kind 1, which pairs an action with its
 * result callback. Kinds 2 and 3 update shared objects under those objects' own locks. Kinds 4 and
 * 7 wait for a given lock to be free before sending an analytics event. Any kind outside 0 to 7
 * installs a new surface, tells each listener, then releases the old surface and texture.
 */
package app.tasks

import analytics.Tag
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import androidx.fragment.app.strictmode.Violation
import callback.Action
import callbacks.ResultCallback
import com.google.android.exoplayer2.B_2
import analytics.VideoSizeEvent
import com.google.android.gms.internal.ads.bB
import com.google.android.gms.internal.measurement.N1_2
import common.IntSource
import components.LazyProvider
import components.PendingList
import app.delivery.SwitchingAdapter
import inject.Factory
import java.util.concurrent.CopyOnWriteArrayList
import playback.IntSink
import video.SurfaceOutput
import app.result.Failure
import app.result.Success
import app.runtime.Holder
import video.MediaSourceHolder

// Runnable that runs one of several small tasks, chosen by kind.
class TaskRunner : Runnable {

    /**
     * Values 0 to 7 each have their own branch in run; every other value, negative ones included,
     * takes the surface branch.
     */
    val kind: Int

    /**
     * Target and payload are untyped, so a wrong pairing with kind fails only when run casts them.
     */
    val target: Any?

    val payload: Any?

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    constructor(action: Action, callback: ResultCallback) {
        this.kind = 1
        this.target = action
        this.payload = callback
    }

    override fun run() {
        when (kind) {
            0 -> {
                val violation: Violation = payload as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + target as String, violation)
                // The logged violation is rethrown, so it leaves run and reaches whatever called
                // it.
                throw violation
            }
            1 -> {
                val action: Action = target as Action
                val callback: ResultCallback = payload as ResultCallback
                // Any Throwable from the action becomes a Failure. If the callback itself throws
                // while handling the Success, the catch calls it a second time with a Failure.
                try {
                    val value = action.invoke()
                    callback.invoke(Success(value))
                } catch (e: Throwable) {
                    callback.invoke(Failure(e))
                }
            }
            2 -> {
                val lazyProvider: LazyProvider = target as LazyProvider
                val factory: Factory = payload as Factory
                // Anything other than NOT_PROVIDED means a factory was already given, so a second
                // call fails here.
                if (lazyProvider.delegate != LazyProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Takes the waiting callback and stores the factory in one step.
                val pendingCallback = synchronized(lazyProvider) {
                    val waiting = lazyProvider.pendingCallback
                    lazyProvider.pendingCallback = null
                    lazyProvider.delegate = factory
                    waiting
                }
                // The callback is called after the lock is released and receives the same factory
                // that was stored.
                pendingCallback.handle(factory)
            }
            3 -> {
                val pendingList = target as PendingList
                val factory: Factory = payload as Factory
                synchronized(pendingList) {
                    // While values is null, the factory is queued without being built. Once values
                    // exists, factory.get() runs at once, under the lock, and its result is added.
                    if (pendingList.values == null) {
                        pendingList.pending.add(factory)
                    } else {
                        pendingList.values.add(factory.get())
                    }
                }
            }
            4 -> {
                val holder = target as Holder
                val lock = payload as bB
                // Only waits until the lock is free.
                synchronized(lock) {
                }
                val listener = holder.listener as B_2
                val collector = listener.a.t
                collector.sendEvent(collector.eventTimeFor(collector.state.current as Tag), 1013, analytics.ListenerEvent(24))
            }
            5 -> {
                val intSource = target as IntSource
                // The value is read when run executes, not when the task is built.
                val value: Int = intSource.current()
                val intSink = payload as IntSink
                intSink.accept(value)
            }
            6 -> {
                val source = target as N1_2
                val listener = source.c as B_2
                val player = listener.a
                val mediaSource = payload as MediaSourceHolder
                // The field is set before the event is sent, so handlers of that event already see
                // the new media source.
                player.w0 = mediaSource
                val event = VideoSizeEvent(mediaSource)
                player.m.h(25, event)
            }
            7 -> {
                val source = target as N1_2
                val lock = payload as bB
                // Only waits until the lock is free.
                synchronized(lock) {
                }
                val listener = source.c as B_2
                val collector = listener.a.t
                val eventTime = collector.eventTimeFor(collector.state.current as Tag)
                // The same eventTime is passed both to sendEvent and into the SwitchingAdapter.
                collector.sendEvent(eventTime, 1020, SwitchingAdapter(eventTime, lock, 23))
            }
            else -> {
                val output = target as SurfaceOutput
                val oldTexture = output.surfaceTexture
                val oldSurface = output.surface
                val texture = payload as SurfaceTexture
                val surface = Surface(texture)
                output.surfaceTexture = texture
                output.surface = surface
                // A CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed
                // during this loop do not disturb it.
                val listeners = output.listeners as CopyOnWriteArrayList<B_2>
                val iterator = listeners.iterator()
                while (iterator.hasNext()) {
                    iterator.next().a.f0(surface)
                }
                // The old pair is released only after every listener has been given the new
                // surface; both are null on the first swap.
                if (oldTexture != null) {
                    oldTexture.release()
                }
                if (oldSurface != null) {
                    oldSurface.release()
                }
            }
        }
    }
}
