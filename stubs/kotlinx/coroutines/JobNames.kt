// Stand-ins for kotlinx.coroutines' Job types under the shortened names that NonCancellableJob implements.
package kotlinx.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/** A job: the members NonCancellable overrides. */
interface g0_2 : CoroutineContext.Element {
    val parent: g0_2?
    val isActive: Boolean
    fun w(): Boolean
    suspend fun g()
    fun start(): Boolean
    fun i(): CancellationException
    fun k(child: p0_2): n_2
    fun x(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): O_2
    fun q(handler: (Throwable?) -> Unit): O_2
    fun b(cause: CancellationException?)
}

/** A child job. */
interface p0_2

/** A handle that can be disposed. */
interface O_2

/** A child's handle. */
interface n_2 : O_2

/** The handle that registers nothing. */
object v0_2 : n_2 {
    @JvmField
    val a: v0_2 = this

    override fun toString(): String = "NonDisposableHandle"
}

object f0_2 {
    /** The key of a job in a context. */
    @JvmField
    val a: CoroutineContext.Key<g0_2> = object : CoroutineContext.Key<g0_2> {}
}

object D_2 {
    /** The identity hash of [obj] in hex, as used in toString. */
    @JvmStatic
    fun t(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))
}

/** The dispatcher that runs a block in place, so it never needs a dispatch. */
object E0_2 : BaseCoroutineDispatcher() {
    /**
     * Throws even when called from yield, while kotlinx.coroutines' Unconfined returns quietly
     * when the context holds a yield context.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        throw UnsupportedOperationException("Dispatchers.Unconfined.dispatch function can only be used by the yield function")
    }

    override fun <T> interceptContinuation(continuation: kotlin.coroutines.Continuation<T>) = continuation
}
