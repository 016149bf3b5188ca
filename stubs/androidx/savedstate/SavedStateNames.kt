// Shortened names of androidx.savedstate's registry and provider, handed on to the real library.
package androidx.savedstate

import android.os.Bundle

typealias d_2 = SavedStateRegistry

/** A provider of saved state, under its shortened member name. */
interface c_2 : SavedStateRegistry.SavedStateProvider {
    fun a(): Bundle

    override fun saveState(): Bundle = a()
}
