// Stand-in for ExoPlayer's SampleQueue.UpstreamFormatChangedListener under this tree's name.
package source;

public interface FormatListener {
    void onUpstreamFormatChanged();
}
