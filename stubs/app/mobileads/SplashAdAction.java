// Stand-in for Google Mobile Ads' remote offline-utils interface (renamed here, not served): what getService keeps; sa is one.
package app.mobileads;

public interface SplashAdAction {
}
