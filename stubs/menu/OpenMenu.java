// Stand-in for appcompat's CascadingMenuInfo (renamed): the menu shown.
package menu;

public class OpenMenu {
    public final MenuContainer menu;

    public OpenMenu(MenuContainer menu) {
        this.menu = menu;
    }
}
