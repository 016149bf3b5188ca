// Stand-in for the PolyGamma SDK's web view manager (not served): its core, activity, state lock and the
// preparation in flight; it serves the bytes for a Uri from its loader.
package views;

import android.app.Activity;
import android.net.Uri;
import app.background.CoreHolder;
import app.background.PendingTask;
import app.background.ResetWebViewClient;
import content.ContentLoader;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ViewManager implements ContentLoader {
    public static final Object SENTINEL = new Object();
    public static final int FALLBACK = 2;

    public static final class ActivityHolder {
        public final AtomicReference<Activity> activityRef = new AtomicReference<>();
    }

    public final CoreHolder coreHolder;
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();
    public final AtomicReference<PendingTask> pendingTask = new AtomicReference<>();
    public final ContentLoader loader;
    public Object pendingFuture;
    public WeakReference<ResetWebViewClient> preparerRef;
    public ResetWebViewClient ready;
    public int mode;

    public ViewManager(CoreHolder coreHolder, ContentLoader loader) {
        this.coreHolder = coreHolder;
        this.loader = loader;
    }

    public void switchTo(int mode) {
        this.mode = mode;
    }

    @Override
    public Object load(Uri uri) {
        return loader.load(uri);
    }
}
