// Stand-in for Compose's IntervalList (lazy layout items) under this tree's name: the interval holding each index.
package collection

interface IntervalList {
    val size: Int

    fun get(index: Int): Interval

    /** Items [startIndex, startIndex + size) and the content that makes them. */
    class Interval(val startIndex: Int, val size: Int, val value: Any?)
}
