// Stand-in for GMA's cookie manager provider: the WebView CookieManager, or null without one.
package cookies;

import android.webkit.CookieManager;

public class CookieManagerProvider {
    public static CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
