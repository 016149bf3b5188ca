// Stand-in for ExoPlayer's Loader (renamed here): its don't-retry answer.
package app.loader;

import app.retry.LoadErrorAction;

public final class Loader {
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(false);
}
