// Stand-in for a Google Mobile Ads internal (not served): the host of an ad view and its container.
package app.mobileads;

public class AdViewHost {
    public Object container;
}
