// Stand-in for ExoPlayer's shared constants: the empty byte array.
package media;

public final class Versions {
    public static final byte[] emptyBytes = new byte[0];
}
