// Stand-in for Guava's Function under a machine-shortened name.
package com.google.common.base

interface r {
    fun apply(o1: Any?): Any?
}
