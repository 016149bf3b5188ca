// Stand-in for Google Mobile Ads' fallback banner (renamed here): a banner that shows nothing.
package app.mobileads;

public final class BannerView {
}
