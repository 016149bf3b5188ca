// Stand-in for Google Mobile Ads' AdRequest (renamed here): the request data it carries.
package app.utils;

import app.mobileads.AdRequestData;

public final class NativeAdHolder {
    public final AdRequestData request;

    public NativeAdHolder(AdRequestData request) {
        this.request = request;
    }
}
