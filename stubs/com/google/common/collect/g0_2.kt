// Stand-in for Guava's started ComparisonChain under a machine-shortened name.
package com.google.common.collect

object g0_2 {
    @JvmField
    val a = e0_2(ComparisonChain.start())
}
