// Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp is not served): its playback exception.
package com.google.android.exoplayer2.source.rtsp;

import java.io.IOException;

public final class RtspMediaSource {
    public static final class RtspPlaybackException extends IOException {
        public RtspPlaybackException(String message, Throwable cause) {
            super(message, cause);
        }

        public RtspPlaybackException(Throwable cause) {
            super(cause);
        }
    }
}
