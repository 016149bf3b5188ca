// Stand-in for material-icons' cached icon field (renamed here): the forward arrow once built.
package vectors;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class VectorCache {
    public static ImageVector arrowForward;
}
