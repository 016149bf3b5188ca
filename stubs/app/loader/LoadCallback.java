// Stand-in for ExoPlayer's Loader.Callback (renamed here): told how a load ended.
package app.loader;

import java.io.IOException;

import app.retry.LoadErrorAction;

public interface LoadCallback {
    void onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    LoadErrorAction onLoadErrorHandled(Loadable loadable, IOException exception, int errorCount);

    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);
}
