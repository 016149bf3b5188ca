// Stand-in for a library's completion queue pieces (renamed, not served).
package tasks

class WorkResult(@JvmField val value: Any?)

fun interface CompletionHandler {
    fun onComplete(result: WorkResult)
}
