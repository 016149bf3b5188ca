// Stand-in for ExoPlayer's Loader.LoadErrorAction under this tree's name: retry (0 or 1), or stop (2 or 3).
package loading;

public final class ErrorAction {
    public final int type;
    public final long retryDelayMs;

    public ErrorAction(int type, long retryDelayMs, boolean unused) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }

    public boolean isRetry() {
        return type == 0 || type == 1;
    }
}
