// Stand-in for appcompat's CascadingMenuInfo (renamed), as the popup lists it.
package menu;

public class SubMenuInfo extends OpenMenu {
    public SubMenuInfo(MenuContainer menu) {
        super(menu);
    }
}
