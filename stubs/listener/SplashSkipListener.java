// Stand-in for the Hisavana SDK's splash skip listener (not served): told when the user skips to the home page.
package listener;

public interface SplashSkipListener {
    void onClick();
}
