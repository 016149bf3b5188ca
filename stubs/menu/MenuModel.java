// Stand-in for appcompat's MenuBuilder (renamed): a menu.
package menu;

public class MenuModel {
}
