// Stand-in for the PolyGamma SDK's lock helpers (not served).
package concurrency;

import android.os.Looper;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class Locks {
    public static ReadWriteLock newReadWriteLock() {
        return new ReentrantReadWriteLock();
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
