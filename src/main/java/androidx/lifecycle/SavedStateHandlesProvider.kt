package androidx.lifecycle

import android.os.Bundle
import androidx.savedstate.c_2
import androidx.savedstate.d_2

class SavedStateHandlesProvider(savedStateRegistry: d_2, viewModelStoreOwner: t0_2) :
    c_2 {
    @JvmField
    val a: d_2 = savedStateRegistry

    @JvmField
    val d: Lazy<h0_2> = lazy { savedStateHandlesViewModel(viewModelStoreOwner) }

    /** Whether the registry's state has been merged into [c] since the last save. */
    @JvmField
    var b = false

    @JvmField
    var c: Bundle? = null

    override fun a(): Bundle {
        val bundle = Bundle()
        // Earlier merged state goes in first, so a handle's own saved state replaces it under the
        // same key.
        c?.let { bundle.putAll(it) }
        d.value.b.forEach { (className: String, handler: d0_2) ->
            val savedState = handler.e.a()
            // A handle whose state equals Bundle.EMPTY adds no key.
            if (savedState != Bundle.EMPTY) {
                bundle.putBundle(className, savedState)
            }
        }
        // Clearing the flag makes the next b() merge the registry's state again.
        b = false
        return bundle
    }

    /**
     * Merges the state kept by the registry into [c] and creates the view model, once until the
     * next save.
     */
    fun b() {
        if (b) {
            return
        }
        val restoredState = a.a("androidx.lifecycle.internal.SavedStateHandlesProvider")
        val unsafe = Bundle()
        c?.let { unsafe.putAll(it) }
        if (restoredState != null) {
            // Restored keys are put after the kept ones, so they win on a clash.
            unsafe.putAll(restoredState)
        }
        c = unsafe
        b = true
        // Reading the lazy value creates the view model now rather than on first use.
        d.value
    }

    /** Restores once; the library calls this when its owner is created. */
    fun performRestore() = b()

    /** The state restored for [key], handed out once. */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        b()
        val state = c?.getBundle(key)
        c?.remove(key)
        if (c?.isEmpty == true) {
            c = null
        }
        return state
    }
}
