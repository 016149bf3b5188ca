// Stand-in for Google Mobile Ads' native-ad tracking session (not served): holds nothing.
package tracking;

public final class NativeAdSession {
}
