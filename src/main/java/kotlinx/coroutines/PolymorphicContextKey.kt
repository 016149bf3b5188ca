package kotlinx.coroutines

class PolymorphicContextKey<B : kotlin.coroutines.g_2, E : B>(
    baseKey: kotlin.coroutines.h_2<B>,
    safeCast: (kotlin.coroutines.g_2) -> E?
) : kotlin.coroutines.h_2<E> {
    /**
     * A null from safeCast makes get return null and makes minusKey keep the element.
     */
    @JvmField
    val safeCast: (kotlin.coroutines.g_2) -> E? = safeCast

    // Nested keys all point at the outermost base key
    @JvmField
    val topmostKey: kotlin.coroutines.h_2<*> = if (baseKey is PolymorphicContextKey<*, *>) baseKey.topmostKey else baseKey
}
