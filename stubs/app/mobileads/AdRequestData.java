// Stand-in for Google Mobile Ads' ad request data (renamed here).
package app.mobileads;

public final class AdRequestData {
    public String contentUrl;
}
