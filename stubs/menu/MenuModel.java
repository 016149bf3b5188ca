// Stand-in for AppCompat's MenuBuilder under this tree's name.
package menu;

public class MenuModel {
}
