// Shortened names of androidx.lifecycle's and androidx.savedstate's types and members that the tree's lifecycle
// copies use, handed on to the real libraries.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.lifecycle

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

typealias `Lifecycle$Event` = Lifecycle.Event
typealias z_2 = LifecycleEventObserver
typealias C_2 = LifecycleOwner
typealias g_2 = DefaultLifecycleObserver
typealias B_2 = LifecycleObserver
typealias t_2 = Lifecycle
typealias F_2 = LifecycleRegistry
typealias t0_2 = ViewModelStoreOwner
typealias d0_2 = SavedStateHandle

/** onResume. */
fun DefaultLifecycleObserver.b(owner: LifecycleOwner) = onResume(owner)

/** removeObserver. */
fun Lifecycle.b(observer: LifecycleObserver) = removeObserver(observer)

/** handleLifecycleEvent. */
fun LifecycleRegistry.e(event: Lifecycle.Event) = handleLifecycleEvent(event)

/** The SavedStateHandles of a ViewModelStoreOwner, held by its view model. */
fun savedStateHandlesViewModel(owner: ViewModelStoreOwner): h0_2 = h0_2.a(owner)

/** The handle's state provider. */
val SavedStateHandle.e: SavedStateRegistry.SavedStateProvider get() = savedStateProvider()

/** saveState. */
fun SavedStateRegistry.SavedStateProvider.a(): Bundle = saveState()

/** consumeRestoredStateForKey. */
fun SavedStateRegistry.a(key: String): Bundle? = consumeRestoredStateForKey(key)

/** Re-attaches the view models' SavedStateHandles when the owner is recreated. */
fun SavedStateRegistry.d() = runOnNextRecreation(LegacySavedStateHandleController.OnRecreation::class.java)
