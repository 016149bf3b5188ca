// Stand-in for appcompat's CascadingMenuPopup (renamed): closes without animation while set.
package menu;

public class CascadingPopup {
    public boolean closeImmediately;
}
