// Stand-in for ExoPlayer's MediaCodecAudioRenderer (renamed here): its audio event dispatcher.
package audio;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class MediaCodecAudioRenderer {
    public final EventDispatcher eventDispatcher;

    public MediaCodecAudioRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    /** Hands audio events to the listener on the handler's thread. */
    public static final class EventDispatcher {
        public final Object handler;
        public final AudioRendererEventListener listener;

        public EventDispatcher(Object handler, AudioRendererEventListener listener) {
            // ExoPlayer refuses a null handler when a listener is given.
            this.handler = handler;
            this.listener = listener;
        }
    }
}
