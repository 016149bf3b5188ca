// Stand-in for ExoPlayer's asynchronous MediaCodec adapter (renamed): a codec with its callback and queueing threads.
package codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

public final class CodecAdapter {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final HandlerThread queueingThread;
    public boolean initialized;
    public boolean released;

    public CodecAdapter(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
    }

    public static void initialize(CodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto) {
        adapter.callbackThread.start();
        adapter.queueingThread.start();
        // Unlike ExoPlayer, which sets the codec's callback on the callback thread before
        // configure, this stub never calls setCallback.
        adapter.codec.configure(format, surface, crypto, 0);
        adapter.codec.start();
        adapter.initialized = true;
    }

    public void release() {
        released = true;
        codec.release();
        callbackThread.quit();
        queueingThread.quit();
    }
}
