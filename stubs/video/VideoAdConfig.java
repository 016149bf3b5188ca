// Stand-in for the configuration PlayerState's pending events are made with (its library is not known): only its default.
package video;

public final class VideoAdConfig {
    public static final VideoAdConfig DEFAULT = new VideoAdConfig();
}
