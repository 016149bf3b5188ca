// Stand-in for a library completion callback (renamed, not served).
package completion

interface CompletionCallback {
    fun accept(o1: Any?, e1: Throwable?)
}
