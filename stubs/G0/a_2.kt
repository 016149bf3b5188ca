// Bridge for Compose's dimensionResource under a shortened name (the size in dp as a float): hands on to the real one.
package G0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.res.dimensionResource

object a_2 {
    @JvmStatic
    fun g(composer: Composer, id: Int): Float = composer.compose { dimensionResource(id).value }
}
