/*
 * Exercises lifecycle helpers against a hand-built SavedStateRegistryOwner whose registry is moved
 * between states directly. It covers LifecycleEventForwarder wrapping default, annotated and
 * recreator observers, and DispatchRunnable for a lifecycle event and for a transport's in-use
 * flag. It also checks that a SavedStateHandle keeps its value when an activity is rebuilt from
 * its saved bundle.
 */
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LifecycleFragmentsTest {

    class Owner : SavedStateRegistryOwner {
        /**
         * createUnsafe skips the main-thread checks, so the test can move states directly.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        val controller = SavedStateRegistryController.create(this)
        override val lifecycle: Lifecycle get() = registry
        override val savedStateRegistry get() = controller.savedStateRegistry
    }

    /**
     * The activity's default factory builds this model and supplies the SavedStateHandle.
     */
    class NoteModel(val handle: SavedStateHandle) : ViewModel()

    @Suppress("DEPRECATION")
    class Annotated : LifecycleObserver {
        val calls = mutableListOf<String>()
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun started() { calls += "start" }
        /**
         * ON_ANY handlers may take the owner and the event, and they fire for every event.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        fun any(owner: LifecycleOwner, event: Lifecycle.Event) { calls += "any:$event" }
    }

    @Test
    fun observersDispatchEachEventToWhatTheyWrap() {
        val owner = Owner()
        val calls = mutableListOf<String>()
        val observer = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) { calls += "create" }
            override fun onStart(owner: LifecycleOwner) { calls += "start" }
            override fun onResume(owner: LifecycleOwner) { calls += "resume" }
            override fun onPause(owner: LifecycleOwner) { calls += "pause" }
            override fun onStop(owner: LifecycleOwner) { calls += "stop" }
            override fun onDestroy(owner: LifecycleOwner) { calls += "destroy" }
        }
        val delegated = mutableListOf<Lifecycle.Event>()
        // The two-argument forwarder hands each event to the default observer's matching method
        // and also to the second observer.
        owner.registry.addObserver(LifecycleEventForwarder(observer, LifecycleEventObserver { _, event -> delegated += event }))
        val annotated = Annotated()
        owner.registry.addObserver(LifecycleEventForwarder(annotated))
        // Jumping to RESUMED dispatches create, start and resume in turn; DESTROYED then runs
        // pause, stop and destroy.
        owner.registry.currentState = Lifecycle.State.RESUMED
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertEquals(listOf("create", "start", "resume", "pause", "stop", "destroy"), calls)
        assertEquals(6, delegated.size)
        // For ON_START, the specific handler runs before the ON_ANY one.
        assertEquals(listOf("any:ON_CREATE", "start", "any:ON_START"), annotated.calls.take(3))
    }

    @Test
    fun dispatchRunnableHandsItsEventOnOnceAndTransportUseIsMarked() {
        val owner = Owner()
        val events = mutableListOf<Lifecycle.Event>()
        owner.registry.addObserver(LifecycleEventObserver { _, event -> events += event })
        val create = DispatchRunnable(owner.registry, Lifecycle.Event.ON_CREATE)
        create.run()
        owner.registry.currentState = Lifecycle.State.STARTED
        // A second run would take the owner back down to CREATED.
        create.run()
        // No ON_STOP appears, so the runnable dispatched its event only once.
        assertEquals(listOf(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START), events)

        val subchannel = io.grpc.internal.o0_2()
        val transport = io.grpc.internal.k0(1)
        // Runs with true and then false record the transport's state in the map under
        // subchannel.t.
        DispatchRunnable(subchannel, 2, transport, true).run()
        assertEquals(true, subchannel.t.transports[transport])
        DispatchRunnable(subchannel, 2, transport, false).run()
        assertEquals(false, subchannel.t.transports[transport])
    }

    @Test
    fun recreatorObserverActsOnStart() {
        val owner = Owner()
        owner.controller.performRestore(null)
        owner.registry.addObserver(LifecycleEventForwarder(owner.registry, owner.savedStateRegistry))
        fun saved() = Bundle().also { owner.controller.performSave(it) }.toString()
        owner.registry.currentState = Lifecycle.State.CREATED
        // At CREATED, nothing is yet registered to run on recreation.
        assertFalse(saved().contains("OnRecreation"))
        owner.registry.currentState = Lifecycle.State.STARTED
        // Reaching STARTED registers OnRecreation, whose class name then appears in the saved
        // bundle.
        assertTrue(saved().contains("LegacySavedStateHandleController\$OnRecreation"))
    }

    @Test
    fun savedStateHandleSurvivesTheActivityBeingRebuilt() {
        val started = mutableListOf<Activity>()
        val app = RuntimeEnvironment.getApplication() as Application
        // Records each activity start across the app, to show that both activities were started.
        app.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityStarted(activity: Activity) { started += activity }
        })
        val first = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        ViewModelProvider(first.get())[NoteModel::class.java].handle["note"] = "kept"
        val outState = Bundle()
        // The saved bundle carries the handle's values over to the second activity.
        first.saveInstanceState(outState)
        val second = Robolectric.buildActivity(ComponentActivity::class.java).setup(outState)
        assertEquals("kept", ViewModelProvider(second.get())[NoteModel::class.java].handle.get<String>("note"))
        assertEquals(listOf(first.get(), second.get()), started)
    }
}
