// Stand-in for appcompat's MenuItemHoverListener under a shortened name.
package androidx.appcompat.widget;

import menu.MenuEntry;
import menu.MenuModel;

public interface n0_2 {
    void e(MenuModel menu, MenuEntry item);

    void q(MenuModel menu, MenuEntry item);
}
