// Bridge for Compose's painterResource under a shortened name: hands on to the real one.
package E

import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.res.painterResource

object c_2 {
    @JvmStatic
    fun H(composer: Composer, id: Int) = composer.compose { painterResource(id) }
}
