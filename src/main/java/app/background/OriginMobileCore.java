/*
 * Central runtime object that records the host app's identity, weakly holds a Context, keeps JSON
 * settings in SharedPreferences and lazily creates modules keyed by class. On a first getModule,
 * the class's ofProvider supplies a ModuleProvider. initModule then stores a pending future under
 * the write lock, builds and attaches the module with the lock released, and records the module or
 * its failure. destroyModules releases modules newest first. install publishes a core as the
 * static instance and hands it to pending listeners through its executor.
 */
package app.background;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.compose.animation.g0_2;
import androidx.lifecycle.OutlinedHelpers;

import com.google.common.base.B_2;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.J_2;

import java.io.ByteArrayInputStream;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

import app.delivery.KeyedTask;
import concurrency.Locks;
import kotlin.reflect.w_2;
import services.DeviceInfoCollector;

public final class OriginMobileCore {

    public final UUID sessionId;
    public final AppInfo appInfo;

    // execution state management
    public final WeakReference contextRef;
    /**
     * Guards moduleMap. The read lock is used for lookups and snapshots; the write lock is used to
     * add, replace or fail entries.
     */
    public final ReadWriteLock moduleLock;
    /**
     * Maps a module class to a pending future while the module is being created, the finished
     * module, or a Throwable after a failed load or destroyModules. Finished modules are moved to
     * the end, so iteration follows completion order.
     */
    public final LinkedHashMap moduleMap;
    public final SharedPreferences prefs;
    public final CountDownLatch readyLatch;

    public final HandlerExecutor mainHandler;
    public final TimerExecutor executor;

    // module lifecycle management
    public ModuleCache moduleCache;
    public final ReadWriteLock listenerLock;
    public final IdentityHashMap activeListeners;
    public final IdentityHashMap observers;
    public final IdentityHashMap<androidx.core.util.Consumer<Object>, Object> callbacks;

    public static final ReentrantLock INSTANCE_LOCK;
    /**
     * Listeners waiting for a core. install submits one task for each key.
     */
    public static final IdentityHashMap pendingListeners;
    public static OriginMobileCore instance;

    static {
        INSTANCE_LOCK = new ReentrantLock();
        pendingListeners = new IdentityHashMap<>();
        // Builds the worker reflectively through its no-argument constructor and runs it on a
        // daemon thread. Any failure is swallowed, so initializing this class never fails because
        // of the worker.
        try { // start the background worker on a daemon thread
            Constructor<BackgroundWorker> declaredConstructor =
                BackgroundWorker.class.getDeclaredConstructor(new Class[]{});
            declaredConstructor.setAccessible(true);
            androidx.core.util.Supplier<Object> timerAdapter =
                declaredConstructor.newInstance(new Object[]{});
            Thread thread = new Thread(new BackgroundTask(timerAdapter, 1));
            thread.setDaemon(true);
            thread.start();
        } catch (Throwable t) {
            // ignore
        }
    }

    public OriginMobileCore(ExpressionEvaluator builder) {
        // builder.stack must hold the Context. It is read twice: once for package lookups, and
        // once for the weak reference and preferences.
        Context context = (Context) builder.stack;
        WorkerRunnable worker = new WorkerRunnable(this);
        this.sessionId = UUID.randomUUID();
        Context appContext = (Context) builder.stack;
        // Defaults are empty strings and zero ids with both set bits on, so a build from any exit
        // below still has a value for every field.
        ProcessInfoBuilder infoBuilder = new ProcessInfoBuilder();
        String installerPkg = "";
        infoBuilder.storeId = "";
        infoBuilder.bundle = "";
        infoBuilder.version = "";
        infoBuilder.name = "";
        infoBuilder.processName = "";
        infoBuilder.processId = 0;
        byte flags = (byte) (infoBuilder.flags | 1);
        infoBuilder.userId = 0;
        infoBuilder.flags = (byte) (flags | 2);
        infoBuilder.installerBundle = "";
        AppInfo value;
        collectInfo:
        {
            PackageManager packageManager;
            String pkgName;
            try {
                packageManager = appContext.getPackageManager();
                pkgName = B_2.E(appContext.getPackageName());
            } catch (Throwable t) {
                // Without a PackageManager or a package name nothing else can be looked up, so the
                // defaults are built as they stand.
                value = infoBuilder.build();
                break collectInfo;
            }

            // These steps run in order, and any exception stops the rest while keeping what was
            // already set. For example, a null process name throws after the pid was stored,
            // leaving processId filled but processName empty and userId zero.
            try {
                String appLabel = ((CharSequence) B_2.z(packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(pkgName, 0)), "")).toString();
                String versionName = B_2.E(packageManager.getPackageInfo(pkgName, 0).versionName);

                if (!pkgName.isEmpty()) {
                    infoBuilder.bundle = pkgName;
                }

                if (!appLabel.isEmpty()) {
                    infoBuilder.name = appLabel;
                }

                if (!versionName.isEmpty()) {
                    infoBuilder.version = versionName;
                }

                infoBuilder.processId = android.os.Process.myPid();
                infoBuilder.flags |= 1;
                String processName = DeviceInfoCollector.getProcessName(appContext);
                if (processName == null) {
                    throw new NullPointerException("Null processName");
                }
                infoBuilder.processName = processName;
                infoBuilder.userId = android.os.Process.myUid();
                infoBuilder.flags |= 2;
            } catch (Throwable t) {
                // keep the defaults for missing package details
            }

            try {
                // InstallSourceInfo exists from API 30. On older releases installerPkg stays
                // empty.
                if (Build.VERSION.SDK_INT >= 30) {
                    // prefer the installing, then the initiating, then the originating package
                    InstallSourceInfo info = packageManager.getInstallSourceInfo(pkgName);
                    installerPkg = (String) B_2.z(info.getInstallingPackageName(),
                        (String) B_2.z(info.getInitiatingPackageName(),
                            (String) B_2.z(info.getOriginatingPackageName(), "")));
                }
                // Falls back to the older getInstallerPackageName lookup whenever installerPkg is
                // still empty.
                infoBuilder.installerBundle = installerPkg.isEmpty()
                    ? B_2.E(packageManager.getInstallerPackageName(pkgName))
                    : installerPkg;
            } catch (Throwable t) {
            }
            value = infoBuilder.build();
        }
        this.appInfo = value;
        // Only a weak reference is held, so the core does not keep the Context alive. It is
        // registered with the queue taken from the worker that the constructor starts last.
        this.contextRef = new WeakReference<>(context, (ReferenceQueue) worker.target);
        String sharedPrefName = this.appInfo.processName;

        SharedPreferences preferences = null;
        try {
            // The file name is derived from the process name through w_2.u. If the lookup throws,
            // prefs stays null and the JSON preference methods fall back to doing nothing or
            // returning the fallback.
            preferences = context.getSharedPreferences(w_2.u("pgogm_" + sharedPrefName),
                0);
        } catch (Throwable t) {
        }

        this.prefs = preferences;
        this.mainHandler = new HandlerExecutor(context.getMainLooper());
        this.executor = new TimerExecutor();
        this.moduleLock = Locks.newReadWriteLock();
        this.moduleMap = new LinkedHashMap<>();
        this.readyLatch = new CountDownLatch(1);
        this.listenerLock = Locks.newReadWriteLock();
        this.activeListeners = new IdentityHashMap<>();
        this.observers = new IdentityHashMap<>();
        this.callbacks = new IdentityHashMap<>();
        // Started only after every final field is assigned, so the worker thread sees a fully
        // built core.
        new Thread(worker).start();
    }

    /**
     * ofProvider must be static, because it is invoked with a null receiver. Every reflective
     * failure, including an ofProvider that throws, becomes an IllegalArgumentException carrying
     * the cause. A return that is not a ModuleProvider, null included, is also rejected.
     */
    public static ModuleProvider loadProvider(Class cls) {
        Object result;
        try {
            result = cls.getDeclaredMethod("ofProvider").invoke(null);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            result = e;
        }

        if (result instanceof Throwable) {
            throw new IllegalArgumentException(
                g0_2.m("unable to access ", cls.getSimpleName(), "::ofProvider()"),
                (Throwable) result);
        }

        if (!(result instanceof ModuleProvider)) {
            throw new IllegalArgumentException(
                cls.getSimpleName().concat("::ofProvider() did not return a provider"));
        }

        return (ModuleProvider) result;
    }

    /**
     * Sets the static instance, then submits one KeyedTask per pending listener to this core's
     * executor.
     */
    public static void install(OriginMobileCore core) {
        instance = core;
        for (androidx.core.util.Consumer<Object> adapter : (Set<androidx.core.util.Consumer<Object>>) pendingListeners.keySet()) {
            KeyedTask task = new KeyedTask(27, adapter, core);
            core.executor.submit(task, null);
        }
    }

    // Called with the write lock held; the lock is released while the module is created.
    public final Object initModule(Lock lock, Class moduleType, ModuleProvider provider) {
        // providedType must be the requested type or a subtype of it.
        if (!moduleType.isAssignableFrom(provider.providedType)) {
            // Thrown before anything is stored, so a mismatched provider leaves moduleMap
            // untouched.
            throw new IllegalArgumentException(
                String.valueOf(provider.getClass()) + " provides module type " + provider.providedType
                    + ", which is not assignable to " + moduleType);
        }

        // Throws if the Context has been collected, also before moduleMap changes.
        Context context = this.requireContext();
        J_2 pending = new J_2();
        AbstractMap modules = this.moduleMap;
        // The pending future is stored before the lock is released. Another thread asking for the
        // same class therefore finds the future and waits on it instead of creating a second
        // module.
        modules.put(moduleType, pending);
        lock.unlock();

        Object result;
        loaded:
        {
            AbstractCleanable module;
            Throwable error;
            failed:
            {
                // createModule and attach run without the lock, so they can call getModule for
                // other modules.
                try {
                    module = provider.createModule(this, context);
                    result = module;
                } catch (Throwable createError) {
                    error = createError;
                    result = createError;
                    module = null;
                    break failed;
                }

                try {
                    module.attach(context);
                    // Completing the future hands the module to any threads waiting on it.
                    pending.t(result);
                    break loaded;
                } catch (Throwable attachError) {
                    error = attachError;
                    result = attachError;
                }
            }

            // A module that was created but failed to attach is released before the failure is
            // recorded.
            if (module != null) {
                try {
                    module.release();
                } catch (Throwable releaseError) {
                    // ignore
                }
            }

            try {
                // Waiting threads receive the creation or attach error. If failing the future
                // itself throws, the lock is retaken first, because the caller unlocks it in a
                // finally block.
                pending.u(error);
            } catch (Throwable failure) {
                lock.lock();
                throw failure;
            }
        }

        // Retaken so the caller's finally unlock stays balanced and the map update below is
        // guarded.
        lock.lock();
        // Removing before putting moves the key to the end of the LinkedHashMap; a plain put would
        // keep the position of the pending future. So if module A needs B while being created, B
        // finishes first and A lands after it, and destroyModules releases A before B.
        if (result instanceof AbstractCleanable) {
            AbstractCleanable module = (AbstractCleanable) result;
            modules.remove(moduleType);
            modules.put(moduleType, module);
        } else {
            // A failure replaces the pending future in place and stays there, so later getModule
            // calls throw without retrying.
            modules.put(moduleType, result);
        }
        return result;
    }

    /**
     * Releases every finished module, newest completion first. Each released entry is replaced
     * with an IllegalStateException, so later getModule calls fail instead of recreating the
     * module.
     */
    public final void destroyModules() {
        Throwable error = new IllegalStateException("module unloaded");
        ReadWriteLock moduleLock = this.moduleLock;
        moduleLock.readLock().lock();
        LinkedHashMap moduleMap = this.moduleMap;

        ArrayList collection;
        try {
            // The snapshot is taken under the read lock so release calls run without holding it.
            // Entries that are still pending or already failed are skipped.
            Set set = moduleMap.entrySet();
            collection = new ArrayList<>(set);
        } finally {
            moduleLock.readLock().unlock();
        }

        while (!collection.isEmpty()) {
            int index = collection.size() - 1;
            Map.Entry entry = (Map.Entry) collection.remove(index);

            AbstractCleanable module = null;
            Object value = entry.getValue();

            if (value instanceof AbstractCleanable) {
                module = (AbstractCleanable) entry.getValue();
            }

            if (module != null) {

                try {
                    module.release();
                } catch (Exception releaseError) {
                    String.format("failed to destroy module %s", module);
                }

                moduleLock.writeLock().lock();
                try {
                    moduleMap.put((Class) entry.getKey(), error);
                } finally {
                    moduleLock.writeLock().unlock();
                }

            }
        }

    }

    /**
     * Throws IllegalStateException once the weakly held Context has been collected.
     */
    public final Context requireContext() {
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            throw new IllegalStateException();
        }
        return context;
    }

    /**
     * Expects the stored string to be base64url text of gzip-compressed UTF-8 JSON. Returns
     * fallback when prefs is null, when the key is missing or empty, and on any decoding,
     * decompression or parsing failure.
     */
    public final JSONObject readJsonPreference(String key, JSONObject fallback) {
        String prefsString = "";
        SharedPreferences preferences = this.prefs;

        if (preferences != null) {
            prefsString = preferences.getString(key, "");
        }

        if (prefsString.isEmpty()) {
            return fallback;
        }

        try {
            byte[] compressed = com.google.common.io.BaseEncoding.base64Url().decode(prefsString);
            ByteArrayInputStream stream = new ByteArrayInputStream(compressed);
            String source;
            try (GZIPInputStream gzipStream = new GZIPInputStream(stream)) {
                byte[] bytes = com.google.common.io.ByteStreams.toByteArray(gzipStream);
                Charset charset = StandardCharsets.UTF_8;
                source = new String(bytes, charset);
            }
            return new JSONObject(source);
        } catch (Throwable t) {
            "Malformed JSON preferences: ".concat(prefsString);
            return fallback;
        }
    }

    /**
     * The fast path takes only the read lock and returns a finished module. Otherwise it takes the
     * write lock, loads a provider if the class has no entry, and creates the module through
     * initModule. Each phase first passes !Locks.isMainThread() to B_2.t, since the call can block
     * for up to a minute.
     */
    public final AbstractCleanable getModule(Class key) {
        B_2.t("executing thread is main thread", !Locks.isMainThread());
        ReadWriteLock lock = this.moduleLock;
        Lock readLock = lock.readLock();
        readLock.lock();
        LinkedHashMap moduleMap = this.moduleMap;

        AbstractCleanable module;
        try {
            Object cached = moduleMap.get(key);
            if (cached instanceof AbstractCleanable) {
                module = (AbstractCleanable) cached;
            } else {
                module = null;
            }
        } finally {
            readLock.unlock();
        }

        if (module == null) {
            B_2.t("executing thread is main thread", !Locks.isMainThread());
            Lock writeLock = lock.writeLock();
            writeLock.lock();

            Object result;
            try {
                // Rechecked under the write lock, because another thread may have started or
                // finished the same module between the two locks.
                result = moduleMap.get(key);
                if (result == null) {
                    result = loadProvider(key);
                }

                if (result instanceof ModuleProvider) {
                    result = this.initModule(writeLock, key, (ModuleProvider) result);
                }

                // Covers a failure stored by an earlier attempt or by destroyModules, as well as a
                // fresh failure from initModule.
                if (result instanceof Throwable) {
                    throw new IllegalStateException("module failed to load", (Throwable) result);
                }
            } finally {
                writeLock.unlock();
            }

            // another thread is still creating the module
            if (result instanceof Future) {
                Future future = (Future) result;
                try {
                    // Reached when another thread, or this thread further up its own stack, is
                    // still creating the module. If this thread is the creator, the future cannot
                    // complete while it waits, so the one-minute timeout is reported as a
                    // recursive dependency.
                    result = future.get(1L, TimeUnit.MINUTES);
                } catch (TimeoutException ex) {
                    throw new IllegalStateException(
                        OutlinedHelpers.surround(key, "recursive dependency on ", " detected"));
                } catch (ExecutionException | InterruptedException ex) {
                    throw new IllegalStateException("module failed to load", ex);
                }
            }

            module = (AbstractCleanable) result;
        }
        return module;
    }

    /**
     * Encodes the JSON text with w_2.u and stores it asynchronously through apply. Nothing is
     * written when prefs is null, and any failure is swallowed.
     */
    public final void writeJsonPreference(String key, JSONObject obj) {
        try {
            String encoded = w_2.u(obj.toString());
            SharedPreferences preferences = this.prefs;
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(key, encoded).apply();
            }

        } catch (Throwable throwable) {
            String.format("Failed to update JSON preferences: %s", obj);
        }
    }

    @Override
    public final String toString() {
        return "OriginMobile[" + this.sessionId + "]";
    }

}
