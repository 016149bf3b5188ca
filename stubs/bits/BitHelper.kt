// Stand-in for the persistent hash map's bit helpers (kotlinx.collections.immutable, as bundled in Compose).
package bits

object BitHelper {
    /** The 5-bit segment of [hash] at [shift]. */
    @JvmStatic
    fun index(hash: Int, shift: Int): Int = (hash ushr shift) and 0x1f
}
