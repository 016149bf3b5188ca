// Stand-in for ExoPlayer's Loader.Callback in the shape this tree implements.
package upstream;

import java.io.IOException;

import loading.ErrorAction;

public interface LoadCallback {
    void onLoadCompleted(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    ErrorAction onLoadError(LoadTask loadable, IOException error, int errorCount);
}
