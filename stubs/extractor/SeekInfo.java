// Stand-in for ExoPlayer's SeekMap under this tree's name.
package extractor;

public interface SeekInfo {
}
