// Stand-in for ExoPlayer's ExtractorOutput under this tree's name.
package extractor;

public interface TrackSink {
    TrackWriter track(int id, int trackType);

    void endTracks();

    void seekMap(SeekInfo seekInfo);
}
