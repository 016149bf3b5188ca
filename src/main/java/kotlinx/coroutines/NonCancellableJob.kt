/*
 * A job that is always active: it has no parent, start and w return false, b ignores any cause, g
 * and i throw, and attaching a child or handler stores nothing and returns v0_2.a. INSTANCE is the
 * single shared copy built with f0_2.a.
 */
package kotlinx.coroutines

import java.util.concurrent.CancellationException

class NonCancellableJob(key: kotlin.coroutines.h_2<*>) : kotlin.coroutines.a_2(key), g0_2 {
    override val parent: g0_2? get() = null
    override val isActive: Boolean get() = true
    override fun w() = false
    override suspend fun g() = throw UnsupportedOperationException("This job is always active")
    override fun start() = false
    override fun i(): CancellationException = throw IllegalStateException("This job is always active")
    override fun k(child: p0_2): n_2 = v0_2.a
    override fun x(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): O_2 = v0_2.a
    override fun q(handler: (Throwable?) -> Unit): O_2 = v0_2.a
    override fun b(cause: CancellationException?) {}
    override fun toString(): String = "NonCancellable"

    companion object {
        @JvmField
        val INSTANCE = NonCancellableJob(f0_2.a)
    }
}
