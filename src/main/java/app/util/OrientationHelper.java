/*
 * Gives its subclasses one base built around a single untyped delegate field. The constructor or
 * kind code decides what that field holds, and each method casts it to the one type it expects, so
 * calling a method that expects another type fails with ClassCastException. The q0_2 accessors and
 * the logger and bridge getters read fields of a g0_2 delegate. postError and
 * requestWithNetworkCheck route errors through a handler delegate, while updateRegistration and
 * visitTypes track entries in a set delegate. Subclasses supply the abstract layout, error,
 * registration and visit hooks.
 */
package app.util;

import app.mobileads.AdRequestDispatcher;

import item.ItemHolder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.n_2;
import androidx.recyclerview.widget.t_2;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.manager.NetStateManager;
import com.google.android.exoplayer2.E_2;
import com.google.android.exoplayer2.Timeline;
import com.google.android.gms.common.internal.r;
import com.google.android.gms.internal.ads.Ar;
import com.google.android.gms.internal.ads.mc;
import com.google.android.gms.measurement.internal.B0_2;
import com.google.android.gms.measurement.internal.K_2;
import com.google.android.gms.measurement.internal.U_2;
import com.google.android.gms.measurement.internal.d0_2;
import com.google.android.gms.measurement.internal.g0_2;
import com.google.android.gms.measurement.internal.q0_2;
import com.google.android.gms.measurement.internal.t1_2;
import com.google.common.util.concurrent.z_2;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;

import app.result.TaskExecutor;

import ads.report.DispatchTask;

import network.NetworkRequest;

import ads.frame.FrameProvider;

import callback.IndexCallback;

import task.TaskRunner;

public abstract class OrientationHelper implements q0_2 {
    public Object delegate;

    public OrientationHelper(IndexCallback callback) {
        delegate = callback;
    }

    public OrientationHelper(g0_2 bridge) {
        r.j(bridge);
        delegate = bridge;
    }

    public OrientationHelper(int kind) {
        initByKind(kind);
    }

    public OrientationHelper(Looper looper) {
        initWithLooper(looper);
    }

    public OrientationHelper() {
    }

    /**
     * Orientation 0 or 1 yields an n_2 over layoutManager with that value; any other number, such
     * as 2, throws IllegalArgumentException.
     */
    public static OrientationHelper forOrientation(t_2 layoutManager, int orientation) {
        switch (orientation) {
            case 0:
                return new n_2(layoutManager, 0);
            case 1:
                return new n_2(layoutManager, 1);
            default:
                throw new IllegalArgumentException("invalid orientation");
        }
    }

    public com.google.android.gms.measurement.internal.c_2 getLogger() {
        return ((g0_2) delegate).g;
    }

    public U_2 getDataBridge() {
        U_2 dataBridge = ((g0_2) delegate).h;
        g0_2.c(dataBridge);
        return dataBridge;
    }

    public t1_2 getServiceBridge() {
        t1_2 serviceBridge = ((g0_2) delegate).m;
        g0_2.c(serviceBridge);
        return serviceBridge;
    }

    /**
     * Requires a g0_2 delegate; k goes through the same g0_2.f step as in d() before D() is
     * invoked on it.
     */
    public void flushPending() {
        d0_2 callbackHandler = ((g0_2) delegate).k;
        g0_2.f(callbackHandler);
        callbackHandler.D();
    }

    @Override
    public TaskRunner a() {
        return ((g0_2) delegate).f;
    }

    @Override
    public d0_2 d() {
        d0_2 callbackHandler = ((g0_2) delegate).k;
        g0_2.f(callbackHandler);
        return callbackHandler;
    }

    /** Hands bundled event bytes (or null) to the waiting receiver. */
    public void deliverBytes(com.google.android.gms.internal.measurement.S receiver, byte[] bytes) {
        receiver.b(bytes);
    }

    public abstract void bindItem(ItemHolder holder);

    /**
     * Requires this to be an E_2. Returns true only when R() is 3, Q() is true and y0.m is 0; l0()
     * runs before y0.m is read, and every other case returns false.
     */
    public boolean isPlaying() {
        E_2 mediaPlayerEx = (E_2) this;
        int mediaPlaybackState = mediaPlayerEx.R();
        if (mediaPlaybackState == 3 && mediaPlayerEx.Q()) {
            mediaPlayerEx.l0();
            if (mediaPlayerEx.y0.m == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * this must be a NetworkRequest. With a network it is wrapped in a DispatchTask of kind 2 and
     * run by TaskExecutor.INSTANCE; without one, the error goes to the delegate, which must be
     * another OrientationHelper, and a null delegate drops it.
     */
    public void requestWithNetworkCheck() {
        if (NetStateManager.checkNetworkState()) {
            DispatchTask executeTask = new DispatchTask((NetworkRequest) this, 2);
            TaskExecutor.INSTANCE.execute(executeTask);
        } else {
            OrientationHelper listener = (OrientationHelper) delegate;
            if (listener != null) {
                listener.postError(TaErrorCode.ERROR_NETWORK_NOT_CONNECTED);
            }
        }
    }

    /**
     * With an Ar delegate the error is posted to that handler as a B0_2 built from this, 19,
     * reason and false. With a null delegate, as a null looper leaves it, onError runs at once on
     * the caller's thread.
     */
    public void postError(TaErrorCode reason) {
        Handler eventHandler = (Ar) delegate;
        if (eventHandler != null) {
            eventHandler.post(new B0_2(this, 19, reason, false));
        } else {
            onError(reason);
        }
    }

    public abstract void onError(TaErrorCode reason);

    /**
     * status is the size before the change. Example: adding to an empty set calls onFirstAdded,
     * and removing a from {a} calls onLastRemoved; removing an absent entry, or adding to a
     * non-empty set, calls neither. This works with the HashSet of kind 6 or the identity set of
     * kind 9.
     */
    public void updateRegistration(Object entry, boolean isReg) {
        Set registry = (Set) delegate;
        int status = registry.size();
        if (isReg) {
            registry.add(entry);
            if (status == 0) {
                onFirstAdded();
            }
        } else if (registry.remove(entry)) {
            if (status == 1) {
                onLastRemoved();
            }
        }
    }

    public abstract void onFirstAdded();

    public abstract void onLastRemoved();

    public abstract String getOrientationName();

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getStartAfterPadding();

    public abstract int getEndAfterPadding();

    public abstract int getTotalSpace();

    /**
     * Requires a HashSet delegate, as kind 6 builds. Nulls and types already in the set are
     * skipped, so each type reaches a visit method at most once per set; class, parameterized and
     * generic array types go to hooks that do nothing unless they are overridden.
     */
    public void visitTypes(Type... types) {
        for (Type t : types) {
            if (t == null) {
                continue;
            }
            Set set = (HashSet) delegate;
            if (!set.add(t)) {
                continue;
            }
            try {
                if (t instanceof TypeVariable) {
                    visitTypeVariable((TypeVariable<?>) t);
                } else if (t instanceof WildcardType) {
                    visitWildcard((WildcardType) t);
                } else if (t instanceof ParameterizedType) {
                    visitParameterized((ParameterizedType) t);
                } else if (t instanceof Class) {
                    visitClass((Class<?>) t);
                } else if (t instanceof GenericArrayType) {
                    visitGenericArray((GenericArrayType) t);
                } else {
                    // The catch below also sees this error, so the unknown type is removed from
                    // the set before the error propagates.
                    throw new AssertionError("Unknown type: " + t);
                }
            } catch (Throwable e) {
                // A failed visit is forgotten so the type can be visited again.
                set.remove(t);
                throw e;
            }
        }
    }

    public abstract void visitTypeVariable(TypeVariable t);

    public abstract void visitWildcard(WildcardType t);

    public void visitClass(Class<?> t) {
    }

    public void visitGenericArray(GenericArrayType t) {
    }

    public void visitParameterized(ParameterizedType t) {
    }

    public abstract void onReset();

    @Override
    public Context zza() {
        return ((g0_2) delegate).a;
    }

    @Override
    public FrameProvider zzb() {
        return ((g0_2) delegate).p;
    }

    @Override
    public K_2 zzj() {
        K_2 sessionTracker = ((g0_2) delegate).j;
        g0_2.f(sessionTracker);
        return sessionTracker;
    }

    /**
     * Requires the AdRequestDispatcher delegate that any unlisted kind in initByKind creates.
     */
    public z_2 getAdapterOptions() {
        return mc.a.a((AdRequestDispatcher) delegate);
    }

    // Each kind selects what the delegate holds.
    private void initByKind(int kind) {
        // Kind 6 gives the HashSet that visitTypes needs, and kind 9 a set that compares entries
        // by reference. Kind 8 gives a handler on the current thread's looper, or null on a thread
        // without one. Any other value, for example 0, gives an AdRequestDispatcher built from
        // this while it is still being constructed.
        switch (kind) {
            case 4:
                delegate = new Timeline.Window();
                break;
            case 6:
                delegate = new HashSet();
                break;
            case 7:
                delegate = null;
                break;
            case 8:
                initWithLooper(Looper.myLooper());
                break;
            case 9:
                delegate = Collections.newSetFromMap(new IdentityHashMap());
                break;
            default:
                delegate = new AdRequestDispatcher(this, 4);
                break;
        }
    }

    private void initWithLooper(Looper looper) {
        delegate = null;
        // A null looper leaves delegate null, which makes postError call onError directly instead
        // of posting.
        delegate = looper != null ? new Ar(looper, 5, false) : null;
    }
}
