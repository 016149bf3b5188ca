// Shortened names of the Kotlin standard library's coroutine context types, handed on to the real ones.
package kotlin.coroutines

typealias a_2 = AbstractCoroutineContextElement
typealias e_2 = ContinuationInterceptor
typealias g_2 = CoroutineContext.Element
typealias h_2<E> = CoroutineContext.Key<E>
typealias i_2 = CoroutineContext

object d_2 {
    /** The key of the continuation interceptor in a context. */
    @JvmField
    val a: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor
}
