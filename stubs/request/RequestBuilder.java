// Stand-in for Google Mobile Ads' AdRequest.Builder (renamed here): holds the request data being built.
package request;

import app.mobileads.AdRequestData;

public final class RequestBuilder {
    public final AdRequestData data = new AdRequestData();
}
