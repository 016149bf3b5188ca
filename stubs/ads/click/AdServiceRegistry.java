// Stand-in for GMA's service registry: the cookie manager provider and the clock.
package ads.click;

import cookies.CookieManagerProvider;

public final class AdServiceRegistry {
    public static final AdServiceRegistry INSTANCE = new AdServiceRegistry();
    public final CookieManagerProvider cookieManagerProvider = new CookieManagerProvider();
    public final Object clock = new Object();
}
