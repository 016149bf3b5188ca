// Stand-in for a Guava list holder under a machine-shortened name.
package com.google.common.collect

class R0_2(private val list: List<Any?>) {
    fun D0(): List<Any?> = list
}
