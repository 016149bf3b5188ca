// Stand-in for ExoPlayer's DashMediaSource under this tree's name (the player engine is not rebuilt): the state its
// manifest and timing loads update; processing the manifest and the NTP lookup are left to subclasses.
package dash;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.io.IOException;

import manifest.MediaManifest;
import source.LoadEvent;
import upstream.TaskLoader;

public class DashSource {
    public MediaManifest manifest;
    public EventDispatcher eventDispatcher = new EventDispatcher() {
    };
    public ErrorPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy()::getMinimumLoadableRetryCount;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable refreshRunnable;
    public long expiredManifestPublishTime = C.TIME_UNSET;
    public int staleManifestReloadAttempt;
    public IOException manifestFatalError;
    public boolean loadPending;
    public long manifestLoadStartTimestamp;
    public long manifestLoadEndTimestamp;
    public final Object manifestUriLock = new Object();
    public Uri manifestUri;
    public int firstPeriodId;
    public long elapsedRealtimeOffset;
    public DataSource dataSource;
    public final TaskLoader loader = new TaskLoader();

    public void processManifest(boolean scheduleRefresh) {
    }

    public void loadNtpTimeOffset() {
    }

    /** How often a load of a data type is retried at least. */
    public interface ErrorPolicy {
        int getMinimumRetryCount(int dataType);
    }

    /** Told of the source's loads; a source with no listeners tells nobody. */
    public interface EventDispatcher {
        default void loadStarted(LoadEvent event, int dataType, int trackType, Object format, int reason, Object data, long startUs, long endUs) {
        }

        default void loadCompleted(LoadEvent event, int dataType) {
        }

        default void loadCanceled(LoadEvent event, int dataType, int trackType, Object format, int reason, Object data, long startUs, long endUs) {
        }

        default void loadError(LoadEvent event, int dataType, IOException error, boolean wasCanceled) {
        }
    }
}
