// Stand-in for ExoPlayer's VideoSize (renamed).
package video;

/**
 * Unlike ExoPlayer's VideoSize, this has no rotation or pixel ratio fields.
 */
public final class MediaSourceHolder {
    public final int width;
    public final int height;

    public MediaSourceHolder(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
