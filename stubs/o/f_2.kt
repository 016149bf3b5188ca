// Bridge for Compose's rounded-corner shapes under a shortened name (corner in dp as a float): the real shapes.
package o

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmField val a = CircleShape

    @JvmStatic
    fun a(corner: Float) = RoundedCornerShape(corner.dp)
}
