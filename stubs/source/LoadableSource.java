// Stand-in for ExoPlayer's SequenceableLoader (renamed).
package source;

public interface LoadableSource {
    long getMinTimestamp();

    long getMinNextTimestamp();

    boolean hasAnyPending();

    boolean advanceTo(long position);

    void seekTo(long position);
}
