// Stand-in for ExoPlayer's TrackOutput under this tree's name.
package extractor;

public class TrackWriter {
}
