// Stand-in for ExoPlayer RTSP's RtspMediaPeriod under this tree's name (the player engine is not rebuilt): its track
// loaders, its client and the errors it keeps.
package rtsp;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException;
import com.transsion.core.pool.TypedDelegate;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;

public class RtspPeriod {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<Object> loaderWrappers = new ArrayList<>();
    public final ArrayList<Object> selectedLoadInfos = new ArrayList<>();
    public final List<Integer> events = new ArrayList<>();
    public Client client;
    public boolean usingTcp;
    public boolean prepared;
    public int bindRetryCount;
    public IOException preparationError;
    public RtspPlaybackException playbackException;
    public Object channelFactory;
    public long bufferedPositionUs;

    /**
     * Returns the stored field; ExoPlayer's period computes it from its track loaders.
     */
    public long getBufferedPosition() {
        return bufferedPositionUs;
    }

    /** The RTSP client of the period: its session and its message channel. */
    public static class Client {
        public final Uri uri;
        public final TypedDelegate listener;
        public MessageChannel messageChannel;
        public String sessionId;
        public boolean authRequested;
        public Object authInfo;

        public Client(Uri uri, TypedDelegate listener) {
            this.uri = uri;
            this.listener = listener;
        }

        /**
         * Only closes the socket; ExoPlayer's RtspClient also sends a TEARDOWN for an open session
         * and closes its channel.
         */
        public void close() throws IOException {
            if (messageChannel != null && messageChannel.socket != null) {
                messageChannel.socket.close();
            }
        }

        public Socket openSocket(Uri uri) throws IOException {
            return SocketFactory.getDefault().createSocket(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 554);
        }
    }
}
