// Stand-in for the PolyGamma SDK's core reference (not served).
package app.background;

public final class CoreHolder {
    public final OriginMobileCore core;

    public CoreHolder(OriginMobileCore core) {
        this.core = core;
    }
}
