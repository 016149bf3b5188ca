// Stand-in for material-icons' auto-mirrored icon getter (renamed here): hands on to the served icon.
package icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class AutoMirroredIcons {
    public static ImageVector actionIcon() {
        return ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }
}
