// Stand-in for ExoPlayer RTSP's RtpDataLoadable under this tree's name: loads one track's data.
package rtsp;

import android.net.Uri;

import upstream.LoadTask;

public class DataLoadable implements LoadTask {
    public final Track track;

    public DataLoadable(Track track) {
        this.track = track;
    }

    /** An RTSP media track: where its data comes from. */
    public static final class Track {
        public final Uri uri;

        public Track(Uri uri) {
            this.uri = uri;
        }
    }
}
