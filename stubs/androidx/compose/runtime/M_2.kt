// Stand-in for a Compose runtime class under a machine-shortened name: an entry ordered by its location.
package androidx.compose.runtime

class M_2(@JvmField val b: Int)
