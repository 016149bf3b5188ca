// Stand-in for an ExoPlayer event runnable (renamed here): kind 6 tells the audio listener of a sink error.
package v1;

public final class BannerAdHolder implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public BannerAdHolder(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((MediaCodecAudioRenderer.EventDispatcher) target).listener.onAudioSinkError((Exception) value);
    }
}
