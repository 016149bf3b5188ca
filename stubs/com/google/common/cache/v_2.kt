// Stand-in for a Guava cache piece under a machine-shortened name: hands each value to its sink.
package com.google.common.cache

class v_2(@JvmField val b: Sink) {
    fun interface Sink {
        fun t(value: Any?)
    }
}
