// Stand-in for appcompat's MenuItemImpl (renamed): enabled, and whether it opens a submenu.
package menu;

public class MenuEntry {
    public final boolean enabled;
    public final boolean subMenu;

    public MenuEntry(boolean enabled, boolean subMenu) {
        this.enabled = enabled;
        this.subMenu = subMenu;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasSubMenu() {
        return subMenu;
    }
}
