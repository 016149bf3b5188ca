// Stand-in for ExoPlayer's analytics listener event (renamed here): which of the collector's events it is.
package analytics;

public final class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
