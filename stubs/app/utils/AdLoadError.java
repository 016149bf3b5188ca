// Stand-in for Google Mobile Ads' LoadAdError under a renamed name (ad service, not served): why a request got no ad.
package app.utils;

public class AdLoadError extends AdShowError {
    /** The code an ad server gives when it has no ad to serve. */
    public static final int NO_FILL = 3;

    public AdLoadError(int code, String message) {
        super(code, message);
    }
}
