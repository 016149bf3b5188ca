/*
 * Holds one static jc built with 1 and DiscardPolicy, which silently drops rejected tasks.
 */
package pl.droidsonroids.gif;

import com.google.android.gms.internal.ads.jc;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class RenderingExecutorHolder {
    public static final jc INSTANCE = new jc(1, new ThreadPoolExecutor.DiscardPolicy());
}
