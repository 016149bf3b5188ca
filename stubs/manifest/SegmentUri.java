// Stand-in for ExoPlayer DASH's RangedUri under this tree's name.
package manifest;

public class SegmentUri {
    public final String uri;

    public SegmentUri(String uri) {
        this.uri = uri;
    }
}
