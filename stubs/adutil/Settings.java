// Stand-in for Google Mobile Ads' request-logging settings (not served).
package adutil;

public final class Settings {
    public static final Settings DEFAULT = new Settings();
}
