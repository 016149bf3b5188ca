// Stand-in for ExoPlayer's Loader.LoadErrorAction (renamed here): whether a failed load is tried again.
package app.retry;

public final class LoadErrorAction {
    public final boolean retry;

    public LoadErrorAction(boolean retry) {
        this.retry = retry;
    }
}
