// Stand-in for Google Mobile Ads' ad request (the public ads API is not served): the request it wraps.
package adrequest;

public class AdRequestInfo {
    public final Object internalRequest;

    public AdRequestInfo(Object internalRequest) {
        this.internalRequest = internalRequest;
    }
}
