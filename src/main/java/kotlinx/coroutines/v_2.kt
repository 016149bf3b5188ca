package kotlinx.coroutines

class v_2<B : kotlin.coroutines.g_2, E : B>(
    baseKey: kotlin.coroutines.h_2<B>,
    safeCast: (kotlin.coroutines.g_2) -> E?
) : kotlin.coroutines.h_2<E> {
    @JvmField
    val a: (kotlin.coroutines.g_2) -> E? = safeCast

    // Nested keys all point at the outermost base key
    @JvmField
    val b: kotlin.coroutines.h_2<*> = if (baseKey is v_2<*, *>) baseKey.b else baseKey
}
