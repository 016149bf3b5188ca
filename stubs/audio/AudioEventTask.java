// Stand-in for an ExoPlayer event runnable (renamed here): kind 6 tells the audio listener of a sink error.
package audio;

public final class AudioEventTask implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public AudioEventTask(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((MediaCodecAudioRenderer.EventDispatcher) target).listener.onAudioSinkError((Exception) value);
    }
}
