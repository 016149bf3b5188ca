// Stand-in for a merged library class under a machine-shortened name: builds keyed entries.
package com.google.common.reflect

class x_2 {
    class Descriptor(@JvmField val key: Int)

    class Entry(@JvmField val descriptor: Descriptor, @JvmField val bytes: ByteArray?)

    fun y(code: Int, bytes: ByteArray?): Entry = Entry(Descriptor(code), bytes)
}
