// Stand-in for Google Mobile Ads' client registry (renamed here, not served): no remote client factory here.
package app.mobileads;

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public AdCreator clientFactory;
}
