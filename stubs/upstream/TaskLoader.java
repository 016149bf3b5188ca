// Stand-in for ExoPlayer's Loader under this tree's name (the player engine is not rebuilt): its error actions, and
// the loads started on it.
package upstream;

import com.google.android.exoplayer2.C;

import java.util.ArrayList;
import java.util.List;

import loading.ErrorAction;

public class TaskLoader {
    public static final ErrorAction RETRY = new ErrorAction(0, C.TIME_UNSET, false);
    public static final ErrorAction DONT_RETRY = new ErrorAction(2, C.TIME_UNSET, false);
    public static final ErrorAction DONT_RETRY_FATAL = new ErrorAction(3, C.TIME_UNSET, false);

    public final List<LoadTask> started = new ArrayList<>();

    public long startLoading(LoadTask task, Object callback, int minRetryCount) {
        // Never runs the task and returns 0; ExoPlayer's Loader starts it and returns the start
        // time.
        started.add(task);
        return 0;
    }
}
