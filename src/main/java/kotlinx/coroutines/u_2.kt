package kotlinx.coroutines

/**
 * As a data class, equals and hashCode compare both a and b.
 */
internal data class u_2(
    @JvmField val a: Any?,
    @JvmField val b: (Throwable) -> Unit
) {
    override fun toString(): String = "CompletedWithCancellation(result=$a, onCancellation=$b)"
}
