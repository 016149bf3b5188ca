// Stand-in for a kotlin ranges helper (renamed here): the indices from start up to, not including, end.
package app.util

object VectorCache {
    @JvmStatic
    fun range(start: Int, end: Int): IntRange = start until end
}
