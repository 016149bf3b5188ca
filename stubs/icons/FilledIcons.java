// Stand-in for material-icons' back-arrow getter (renamed here): hands on to the served icon.
package icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class FilledIcons {
    public static ImageVector backArrowIcon() {
        return ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE);
    }
}
