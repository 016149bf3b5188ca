// Stand-in for ExoPlayer's codec thread supplier (renamed): a new named HandlerThread per call.
package codec;

import android.os.HandlerThread;

public final class HandlerThreadSupplier {
    public final int trackType;
    public final int index;

    public HandlerThreadSupplier(int trackType, int index) {
        this.trackType = trackType;
        this.index = index;
    }

    public Object get() {
        // ExoPlayer names the track type (Audio, Video); this appends the number.
        return new HandlerThread((index == 0 ? "ExoPlayer:MediaCodecAsyncAdapter:" : "ExoPlayer:MediaCodecQueueingThread:") + trackType);
    }
}
