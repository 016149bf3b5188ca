// Stand-in for Google Mobile Ads' remote service interface (renamed here, not served).
package app.mobileads;

public interface SplashAdAction {
}
