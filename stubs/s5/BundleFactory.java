// Bridge for the material icons' drop-down arrow under the name the compiled-form code uses: the real icon.
package s5;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDropDownKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class BundleFactory {
    public static ImageVector dropDownIcon() {
        return ArrowDropDownKt.getArrowDropDown(Icons.Filled.INSTANCE);
    }
}
