/*
 * Receives lifecycle events through onStateChanged and handles them in one of three ways, fixed by
 * the constructor that built the object. It can call the matching per-event method of a g_2 and
 * then hand the event to an optional next z_2. It can act only on ON_START by calling b on a t_2
 * with itself and then d on a d_2. Or it can run the callback lists cached for the target's class.
 * Each constructor sets kind together with what target and extra hold, and onStateChanged casts
 * them back by kind, so the three must be changed together.
 */
package androidx.lifecycle

import androidx.savedstate.d_2

class LifecycleEventForwarder : z_2 {
    /**
     * Selects the behaviour: 0 forwards to a [g_2], 1 notifies a [d_2] on ON_START,
     * any other value invokes cached callbacks.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    /**
     * The next observer to notify, the registry to notify, or the cached callback info,
     * depending on [kind].
     */
    @JvmField
    val extra: Any?

    constructor(defaultLifecycleObserver: g_2, delegate: z_2?) {
        kind = 0
        target = defaultLifecycleObserver
        extra = delegate
    }

    /**
     * The cache is keyed by runtime class, so all instances of one class share one entry; a miss
     * falls back to cache.a(aClass, null).
     */
    constructor(target: B_2) {
        kind = 2
        this.target = target
        val cache = e_2.c
        val aClass: Class<*> = target.javaClass
        val info = cache.a[aClass] as c_2?
        extra = info ?: cache.a(aClass, null)
    }

    constructor(controller: t_2, registry: d_2) {
        kind = 1
        target = controller
        extra = registry
    }

    override fun onStateChanged(source: C_2, event: `Lifecycle$Event`) {
        when (kind) {
            0 -> {
                val observer = target as g_2
                when (event) {
                    `Lifecycle$Event`.ON_CREATE -> observer.onCreate(source)
                    `Lifecycle$Event`.ON_START -> observer.onStart(source)
                    `Lifecycle$Event`.ON_RESUME -> observer.b(source)
                    `Lifecycle$Event`.ON_PAUSE -> observer.onPause(source)
                    `Lifecycle$Event`.ON_STOP -> observer.onStop(source)
                    `Lifecycle$Event`.ON_DESTROY -> observer.onDestroy(source)
                    // ON_ANY throws before extra is reached, so the next observer never receives
                    // it.
                    `Lifecycle$Event`.ON_ANY -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                }
                (extra as z_2?)?.onStateChanged(source, event)
                return
            }
            1 -> {
                // Every other event is ignored in this mode.
                if (event == `Lifecycle$Event`.ON_START) {
                    (target as t_2).b(this)
                    (extra as d_2).d()
                }
                return
            }
            else -> {
                val callbacks = (extra as c_2).a
                val target = this.target as B_2
                // The list for the exact event runs first and the ON_ANY list second, and both
                // receive the real event; for ON_STOP that means callbacks[ON_STOP] and then
                // callbacks[ON_ANY].
                c_2.a(callbacks[event] as List<*>?, source, event, target)
                c_2.a(callbacks[`Lifecycle$Event`.ON_ANY] as List<*>?, source, event, target)
            }
        }
    }
}
