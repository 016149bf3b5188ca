package androidx.lifecycle

import androidx.savedstate.d_2

class i_2 : z_2 {
    /**
     * Selects the behaviour: 0 forwards to a [g_2], 1 notifies a [d_2] on ON_START,
     * any other value invokes cached callbacks.
     */
    @JvmField
    val a: Int

    @JvmField
    val b: Any?

    /**
     * The next observer to notify, the registry to notify, or the cached callback info,
     * depending on [a].
     */
    @JvmField
    val c: Any?

    constructor(defaultLifecycleObserver: g_2, delegate: z_2?) {
        a = 0
        b = defaultLifecycleObserver
        c = delegate
    }

    constructor(target: B_2) {
        a = 2
        b = target
        val cache = e_2.c
        val aClass: Class<*> = target.javaClass
        // A cached entry is reused; cache.a is called only when this class has none yet.
        val info = cache.a[aClass] as c_2?
        c = info ?: cache.a(aClass, null)
    }

    constructor(controller: t_2, registry: d_2) {
        a = 1
        b = controller
        c = registry
    }

    override fun onStateChanged(source: C_2, event: `Lifecycle$Event`) {
        when (a) {
            0 -> {
                val observer = b as g_2
                when (event) {
                    `Lifecycle$Event`.ON_CREATE -> observer.onCreate(source)
                    `Lifecycle$Event`.ON_START -> observer.onStart(source)
                    `Lifecycle$Event`.ON_RESUME -> observer.b(source)
                    `Lifecycle$Event`.ON_PAUSE -> observer.onPause(source)
                    `Lifecycle$Event`.ON_STOP -> observer.onStop(source)
                    `Lifecycle$Event`.ON_DESTROY -> observer.onDestroy(source)
                    // ON_ANY is not dispatched as a real event, so receiving it throws.
                    `Lifecycle$Event`.ON_ANY -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                }
                (c as z_2?)?.onStateChanged(source, event)
                return
            }
            1 -> {
                // Only ON_START acts: the controller is called before the registry; other events
                // are ignored.
                if (event == `Lifecycle$Event`.ON_START) {
                    (b as t_2).b(this)
                    (c as d_2).d()
                }
                return
            }
            else -> {
                val callbacks = (c as c_2).a
                val target = b as B_2
                // Callbacks for the exact event run before the ON_ANY callbacks; a missing list is
                // passed as null.
                c_2.a(callbacks[event] as List<*>?, source, event, target)
                c_2.a(callbacks[`Lifecycle$Event`.ON_ANY] as List<*>?, source, event, target)
            }
        }
    }
}
