// Bridge for Compose's colour constants under a shortened name: packed colour values.
package androidx.compose.ui.graphics

object v_2 {
    @JvmField val b = Color.Black.value.toLong()
    @JvmField val d = Color.White.value.toLong()
    @JvmField val e = Color.Gray.value.toLong()
    @JvmField val f = Color.Black.value.toLong()
    @JvmField val g = Color.White.value.toLong()
}

/** A packed colour as Color; 0 stands for the default (unspecified) colour. */
fun colorOf(packed: Long) = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

