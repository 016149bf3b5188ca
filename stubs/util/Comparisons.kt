// Stand-in for a library's int comparison helper (renamed, not served).
package util

object Comparisons {
    @JvmStatic
    fun compare(left: Int, right: Int): Int = Integer.compare(left, right)
}
