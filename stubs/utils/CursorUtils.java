// Stand-in for material-icons' back-arrow getter (renamed here): hands on to the served icon.
package utils;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class CursorUtils {
    public static ImageVector backArrowIcon() {
        return ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE);
    }
}
