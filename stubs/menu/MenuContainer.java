// Stand-in for appcompat's MenuBuilder (renamed): closes, and performs an item's action with flags.
package menu;

public class MenuContainer extends MenuModel {
    public boolean closed;
    public MenuEntry performed;
    public int performedFlags;

    public void close(boolean allMenusAreClosing) {
        closed = true;
    }

    /**
     * Always returns true without invoking the item, unlike appcompat's MenuBuilder.
     */
    public boolean performItemAction(MenuEntry item, Object presenter, int flags) {
        performed = item;
        performedFlags = flags;
        return true;
    }
}
