// Bridge for Compose's size modifiers under a shortened name: hands on to the real ones.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object y0_2 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun l(modifier: Modifier, size: Float) = modifier.size(size.dp)
}
