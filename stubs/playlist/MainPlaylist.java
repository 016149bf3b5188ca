// Stand-in for ExoPlayer's HLS multivariant playlist (renamed): its base Uri.
package playlist;

public class MainPlaylist {
    public final String baseUri;

    public MainPlaylist(String baseUri) {
        this.baseUri = baseUri;
    }
}
