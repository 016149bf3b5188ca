package kotlinx.coroutines

import kotlin.jvm.internal.Lambda

class v_2<B : kotlin.coroutines.g_2, E : B>(
    baseKey: kotlin.coroutines.h_2<B>,
    safeCast: (kotlin.coroutines.g_2) -> E?
) : kotlin.coroutines.h_2<E> {
    /**
     * safeCast must be a Lambda instance, or this cast throws ClassCastException.
     */
    @JvmField
    val a: Lambda<*> = safeCast as Lambda<*>

    // Nested keys all point at the outermost base key
    @JvmField
    val b: kotlin.coroutines.h_2<*> = if (baseKey is v_2<*, *>) baseKey.b else baseKey
}
