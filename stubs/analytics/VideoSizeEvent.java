// Stand-in for ExoPlayer's video-size-changed listener event (renamed here): the new video size.
package analytics;

public final class VideoSizeEvent {
    public final Object videoSize;

    public VideoSizeEvent(Object videoSize) {
        this.videoSize = videoSize;
    }
}
