// Stand-in for a Google Mobile Ads internal (not served): the loader of an overlay's background.
package adcore;

public class OverlayBackgroundLoader {
    public Object overlay;
}
