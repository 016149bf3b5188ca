/*
 * Base for coroutine dispatchers that sit in a coroutine context under the key d_2.a or under a
 * PolymorphicContextKey. Subclasses supply dispatch; dispatchYield defaults to it, and
 * isDispatchNeeded is true except for E0_2 instances. get and minusKey accept a polymorphic key
 * whose own key or topmostKey matches this dispatcher's key, then let safeCast decide whether this
 * dispatcher is of the wanted type.
 */
package kotlinx.coroutines

import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseCoroutineDispatcher :
    kotlin.coroutines.a_2(kotlin.coroutines.d_2.a), kotlin.coroutines.e_2
{
    abstract fun dispatch(context: kotlin.coroutines.i_2, block: Runnable)

    open fun dispatchYield(context: kotlin.coroutines.i_2, block: Runnable): Unit =
        dispatch(context, block)

    public open fun isDispatchNeeded(context: kotlin.coroutines.i_2): Boolean = this !is E0_2

    @Suppress("UNCHECKED_CAST")
    final override fun <E : kotlin.coroutines.g_2> get(key: kotlin.coroutines.h_2<E>): E? {
        if (key is PolymorphicContextKey<*, *>) {
            val ownKey = this.key
            // A matching polymorphic key still yields null when safeCast rejects this dispatcher's
            // type.
            return if (ownKey === key || key.topmostKey === ownKey) (key.safeCast as (kotlin.coroutines.g_2) -> E?).invoke(this) else null
        }
        if (kotlin.coroutines.d_2.a === key) return this as E
        return null
    }

    @Suppress("UNCHECKED_CAST")
    final override fun minusKey(key: kotlin.coroutines.h_2<*>): kotlin.coroutines.i_2 {
        if (key is PolymorphicContextKey<*, *>) {
            val ownKey = this.key
            // Removal happens only when the key matches and safeCast accepts this dispatcher;
            // otherwise the context comes back unchanged.
            return if ((ownKey === key || key.topmostKey === ownKey) && (key.safeCast as (kotlin.coroutines.g_2) -> Any?).invoke(this) != null) EmptyCoroutineContext else this
        }
        return if (kotlin.coroutines.d_2.a === key) EmptyCoroutineContext else this
    }

    public override fun toString(): String = "${javaClass.simpleName}@${D_2.t(this)}"

    companion object {
        @JvmField
        val Key = PolymorphicContextKey<kotlin.coroutines.e_2, BaseCoroutineDispatcher>(kotlin.coroutines.d_2.a) { it as? BaseCoroutineDispatcher }
    }
}
