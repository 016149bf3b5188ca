// Stand-in for the PolyGamma SDK's cleaner choice (not served): a Cleaner from API 33, else a watched queue.
package proto;

import android.os.Build;
import app.background.BackgroundTask;
import java.lang.ref.Cleaner;
import references.ReferenceWatcher;

public final class CleanerSupport {
    public static final CleanerSupport INSTANCE = new CleanerSupport();

    public final int mode;
    public final Object handle;

    private CleanerSupport() {
        if (Build.VERSION.SDK_INT >= 33) {
            mode = 0;
            handle = Cleaner.create();
        } else {
            mode = 1;
            ReferenceWatcher watcher = new ReferenceWatcher();
            handle = watcher.queue;
            Thread thread = new Thread(new BackgroundTask(watcher, 13));
            thread.setDaemon(true);
            thread.start();
        }
    }
}
