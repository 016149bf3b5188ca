// Stand-in for ExoPlayer's Bundleable creator (renamed here): names which kind of object it rebuilds.
package app.bundle;

public final class BundleCreator {
    public final int kind;

    public BundleCreator(int kind) {
        this.kind = kind;
    }
}
