package androidx.lifecycle

import android.os.Bundle
import androidx.savedstate.c_2
import androidx.savedstate.d_2

class SavedStateHandlesProvider(savedStateRegistry: d_2, viewModelStoreOwner: t0_2) :
    c_2 {
    @JvmField
    val savedStateRegistry: d_2 = savedStateRegistry

    @JvmField
    val viewModel: Lazy<h0_2> = lazy { savedStateHandlesViewModel(viewModelStoreOwner) }

    /** Whether the registry's state has been merged into [restoredState] since the last save. */
    @JvmField
    var restored = false

    @JvmField
    var restoredState: Bundle? = null

    override fun a(): Bundle {
        val bundle = Bundle()
        // Earlier merged state goes in first, so a handle's own saved state replaces it under the
        // same key.
        restoredState?.let { bundle.putAll(it) }
        viewModel.value.b.forEach { (className: String, handler: d0_2) ->
            val savedState = handler.e.a()
            // A handle whose state equals Bundle.EMPTY adds no key.
            if (savedState != Bundle.EMPTY) {
                bundle.putBundle(className, savedState)
            }
        }
        // Clearing the flag makes the next performRestore() merge the registry's state again.
        restored = false
        return bundle
    }

    /**
     * Merges the state kept by the registry into [restoredState] and creates the view model,
     * once until the next save.
     */
    fun performRestore() {
        if (restored) {
            return
        }
        val newState = savedStateRegistry.a("androidx.lifecycle.internal.SavedStateHandlesProvider")
        val unsafe = Bundle()
        restoredState?.let { unsafe.putAll(it) }
        if (newState != null) {
            // Restored keys are put after the kept ones, so they win on a clash.
            unsafe.putAll(newState)
        }
        restoredState = unsafe
        restored = true
        // Reading the lazy value creates the view model now rather than on first use.
        viewModel.value
    }

    /** The state restored for [key], handed out once. */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        performRestore()
        val state = restoredState?.getBundle(key)
        restoredState?.remove(key)
        if (restoredState?.isEmpty == true) {
            restoredState = null
        }
        return state
    }
}
