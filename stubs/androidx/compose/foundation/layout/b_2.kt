// Bridge for Compose's padding modifiers under a shortened name (sizes in dp as floats): hands on to the real ones.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmStatic
    fun r(modifier: Modifier, all: Float) = modifier.padding(all.dp)

    @JvmStatic
    fun s(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

    /** Omitted sides (the defaults mask) are 0, the padding default. */
    @JvmStatic
    fun t(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun u(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
