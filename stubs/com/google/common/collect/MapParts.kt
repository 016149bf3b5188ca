// Stand-in for Guava map internals under machine-shortened names: a holder chain ending in a map lookup.
package com.google.common.collect

class i_2(@JvmField val d: Any?)

class B3_2(@JvmField val e: Any?)

class C_2(private val map: Map<*, *>) {
    fun get(key: Any?): Any? = map[key]
}
