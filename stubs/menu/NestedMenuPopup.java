// Stand-in for appcompat's CascadingMenuPopup (renamed): its handler and open submenus.
package menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public class NestedMenuPopup extends CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<SubMenuInfo> subMenus = new ArrayList<>();
}
