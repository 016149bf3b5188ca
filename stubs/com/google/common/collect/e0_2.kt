// Stand-in for Guava's ComparisonChain under a machine-shortened name; hands on to Guava's ComparisonChain.
package com.google.common.collect

open class e0_2(@JvmField val chain: ComparisonChain) {
    fun a(left: Int, right: Int): e0_2 = e0_2(chain.compare(left, right))

    @Suppress("UNCHECKED_CAST")
    fun d(comparator: Comparator<*>, left: Any?, right: Any?): e0_2 =
        e0_2(chain.compare(left, right, comparator as Comparator<Any?>))

    fun g(): Int = chain.result()

    companion object {
        /** A chain that starts from an earlier comparison result. */
        @JvmStatic
        fun h(result: Int): e0_2 = e0_2(ComparisonChain.start().compare(result, 0))
    }
}
