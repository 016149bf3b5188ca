// Stand-in for Play services' thread check under another name: whether this is the main thread.
package threads;

import android.os.Looper;

public final class ThreadCheck {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
