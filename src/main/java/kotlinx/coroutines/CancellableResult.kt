package kotlinx.coroutines

/**
 * As a data class, equals and hashCode compare both result and onCancellation.
 */
internal data class CancellableResult(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (Throwable) -> Unit
) {
    /**
     * The text says CompletedWithCancellation, not CancellableResult, so logs show that name.
     */
    override fun toString(): String = "CompletedWithCancellation(result=$result, onCancellation=$onCancellation)"
}
