// Stand-in for ExoPlayer's DASH media source (renamed): the server time offset and the manifest refresh.
package stream;

public class StreamSource {
    public long offsetMs;
    public int refreshes;

    public void refresh(boolean scheduleRefresh) {
        refreshes++;
    }
}
