package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val DialogBackgroundColor = Color(0xFFFFFFFF)
val TitleColor = Color(0xFF212121)

object ContentStyles {
    /** The app's theme around an activity's content. */
    @Composable
    fun Content(statusBarColor: Boolean, darkStatusIcons: Boolean, content: @Composable () -> Unit) {
        MaterialTheme(content = content)
    }
}
