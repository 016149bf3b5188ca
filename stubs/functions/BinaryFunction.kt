// Stand-in for a library two-argument function (renamed, not served).
package functions

fun interface BinaryFunction {
    fun invoke(first: Any?, second: Any?)
}
