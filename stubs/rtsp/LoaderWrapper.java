// Stand-in for ExoPlayer RTSP's RtspLoaderWrapper under this tree's name: a track's loadable, its output and whether
// it was canceled.
package rtsp;

import extractor.TrackWriter;

public class LoaderWrapper {
    public final LoadInfo loadInfo;
    public final TrackWriter trackOutput = new TrackWriter();
    public final Object channelFactory;
    public boolean canceled;
    public boolean loading;

    public LoaderWrapper(RtspPeriod period, DataLoadable.Track track, int index, Object channelFactory) {
        this.loadInfo = new LoadInfo(track);
        this.channelFactory = channelFactory;
    }

    /**
     * Sets a flag only; ExoPlayer starts a Loader here.
     */
    public void startLoading() {
        loading = true;
    }

    public void cancel() {
        canceled = true;
        loading = false;
    }

    /** A track and its loadable. */
    public static final class LoadInfo {
        public final DataLoadable.Track track;
        public final DataLoadable loadable;

        public LoadInfo(DataLoadable.Track track) {
            this.track = track;
            this.loadable = new DataLoadable(track);
        }
    }
}
