package pl.droidsonroids.gif;

import com.google.android.gms.internal.ads.jc;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class e_2 {
    /**
     * One shared executor. With DiscardPolicy, tasks the pool rejects are dropped without an
     * exception.
     */
    public static final jc a = new jc(1, new ThreadPoolExecutor.DiscardPolicy());
}
