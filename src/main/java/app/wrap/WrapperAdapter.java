/*
 * Multiplexes many unrelated roles onto one final class: each constructor stores one delegate
 * object and a kind tag, and each interface method casts that delegate to the type its role needs
 * before forwarding or computing. Roles shown include a SQLite open-helper factory over a Context,
 * a composite over a LoadableSource array that merges timestamps and advances members together,
 * spring and fling animation math, pointer-change tracking keyed by pointer id, keyboard shortcut
 * mapping, menu hover scheduling and a remote-config copy into a HashMap. Roles share no state
 * beyond the delegate, so a caller must call only the methods that match the delegate it
 * constructed with; any other call fails its cast with ClassCastException. Only F reads kind to
 * choose a behavior.
 */
package app.wrap;

import app.delivery.DispatchTask;
import app.delivery.FloatRangeSpec;

import sqlite.PlatformOpenHelper;

import compat.ViewBridge;

import util.device.DeviceUtils;

import app.runtime.ConfigPoller;
import app.runtime.HelperConfig;
import app.runtime.RuntimeLog;
import app.runtime.Holder;

import source.LoadableSource;

import stream.StreamSource;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.KeyEvent;

import androidx.appcompat.widget.n0_2;
import androidx.compose.animation.I_2;
import androidx.compose.animation.core.A_2;
import androidx.compose.animation.core.k0;
import androidx.compose.animation.core.m0_2;
import androidx.compose.animation.core.m_2;
import androidx.compose.animation.core.n_2;
import androidx.compose.animation.f0_2;
import androidx.compose.foundation.text.D_2;
import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.s_2;
import androidx.compose.ui.input.pointer.o_2;
import androidx.compose.ui.platform.p_2;
import androidx.core.view.z_2;
import androidx.lifecycle.OutlinedHelpers;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.common.internal.d_2;
import com.google.android.gms.common.internal.e_2;
import com.google.android.gms.internal.ads.Id;
import com.google.android.gms.internal.ads.rd;
import com.google.common.util.concurrent.J_2;
import com.google.common.util.concurrent.t_2;
import com.google.gson.JsonIOException;
import com.google.gson.internal.i_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.H;

import app.result.TaskRunnable;

import app.task.BackgroundTask;

import app.gateway.MultiHandler;

import ui.unit.Density;

import db.OpenHelper;
import db.OpenHelperFactory;

import schema.DatabaseCallback;

import logging.SdkLog;

import anim.VectorizedSpec;

import settings.SettingsManager;

import remote.RemoteSettings;

import clock.NtpClock;

import menu.MenuEntry;
import menu.MenuModel;
import menu.NestedMenuPopup;
import menu.SubMenuInfo;

import cache.AdCache;

import adload.AdLoadListener;
import adload.AdRequest;

import ads.LoadedAd;

import keys.KeyCompare;

public final class WrapperAdapter implements OpenHelperFactory, AdLoadListener, LoadableSource, A_2, m0_2, s_2, t_2, TaskRunnable, Id, d_2, i_2, n0_2 {
    public static volatile WrapperAdapter instance;
    /**
     * Role tag set at construction: the typed constructors fix it at 4, 11, 12 or 17, and the int
     * and generic constructors store the caller's value. F treats 25 as the class-instantiation
     * role and every other value as the EnumMap role.
     */
    public final int kind;
    /**
     * The single backing object that every role casts to its own type; it is final, so a role
     * cannot change after construction.
     */
    public final Object delegate;

    /**
     * Generic constructor for roles whose delegate is built elsewhere, for example a
     * LoadableSource array for the composite timestamp methods, a Context for createConfiguration,
     * or a Type or Class for F.
     */
    public WrapperAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Builds an AES/CBC/PKCS5Padding encryptor keyed by secretKey and stores it as the delegate.
     * The key must have a length AES accepts (16, 24 or 32 bytes). If the key spec itself is
     * rejected, the delegate stays null. If init rejects the key, the delegate is the Cipher from
     * getInstance, which is not initialized.
     */
    public WrapperAdapter (byte[] secretKey) {
        this.kind = 4;

        Cipher cipher = null;
        byte[] keyBytes = secretKey;
        // CBC needs an IV of exactly one 16-byte block; a different length makes init throw
        // InvalidAlgorithmParameterException. The bytes come from the platform default charset.
        byte[] ivBytes = "abcdefghijk1mnop".getBytes();
        try {
            SecretKeySpec paramKey = new SecretKeySpec(keyBytes, "AES");
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, paramKey, new IvParameterSpec(ivBytes));

            // A failure in this decrypt setup still lands in the catch, but only after cipher has
            // been initialized, so the encryptor is stored anyway.
            SecretKeySpec deKey = new SecretKeySpec(keyBytes, "AES");
            Cipher dcipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            dcipher.init(Cipher.DECRYPT_MODE, deKey, new IvParameterSpec(ivBytes));
        } catch (Exception e) {
            // Failures are logged rather than thrown, so the constructor returns normally even
            // with an unusable key.
            SdkLog.instance.log(Log.getStackTraceString(e));
        }
        // only the encrypting cipher is kept
        this.delegate = cipher;
    }

    /**
     * Fling role (kind 11): wraps the density in I_2 together with f0_2.a; l, o, w and y all cast
     * the delegate back to I_2.
     */
    public WrapperAdapter(Density density) {
        this.kind = 11;
        this.delegate = new I_2(density, f0_2.a);
    }

    /**
     * Collection roles chosen by kind. Kind 2 gives the LinkedHashSet that removeCall uses, 15
     * gives the s_2 map that processPointerEvents reads and updates, and 19 gives the HashMap that
     * copyArrayValues fills. Kind 18 gives a SparseIntArray, and every other value gives a
     * HashSet.
     */
    public WrapperAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.delegate = new LinkedHashSet<>();
                return;
            case 15:
                this.delegate = new androidx.collection.s_2(null);
                return;
            case 18:
                this.delegate = new SparseIntArray();
                new SparseIntArray();
                return;
            case 19:
                this.delegate = new HashMap<>();
                return;
            default:
                this.delegate = new HashSet<>();
                return;
        }
    }

    /**
     * Spring role (kind 12). With a visibility threshold, the spec is k0 built from all three
     * values; without one, FloatRangeSpec receives only damping and stiffness. Either spec is
     * wrapped in VectorizedSpec, which A, b, j and z forward to.
     */
    public WrapperAdapter(float dampingRatio, float stiffness, m_2 visibilityThreshold) {
        this.kind = 12;
        n_2 springSpec;
        if (visibilityThreshold != null) {
            springSpec = new k0(dampingRatio, stiffness, visibilityThreshold);

        } else {
            springSpec = new FloatRangeSpec(dampingRatio, stiffness);
        }
        this.delegate = new VectorizedSpec(springSpec);
    }

    /**
     * Kind 17. On API 30 and later the delegate is a z_2 over the view with its c field set to
     * that view; earlier releases get a ViewBridge instead.
     */
    public WrapperAdapter(android.view.View view) {
        this.kind = 17;
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            z_2 controller = new z_2(view, 18);
            controller.c = view;
            this.delegate = controller;
        } else {
            this.delegate = new ViewBridge(view, 18);
        }
    }

    /**
     * Counts how many times a running column reaches lineWidth over charWidth steps. For lineWidth
     * of 1 or more, the column resets to 0 when it reaches the width, so it ends below lineWidth
     * and the final check adds nothing; the result is charWidth / lineWidth rounded down. For
     * example, 5 and 2 count at steps 2 and 4 and return 2. For lineWidth of 0 or less, every step
     * counts and the final check adds one, so 3 and 0 return 4, and 0 and 0 return 1.
     */
    public static int countLines(int charWidth, int lineWidth) {
        int lines = 0;
        int column = 0;
        for (int index = 0; index < charWidth; index++) {
            column++;
            if (column == lineWidth) {
                lines++;
                column = 0;
            } else if (column > lineWidth) {
                lines++;
                column = 1;
            }
        }
        return column + 1 > lineWidth ? lines + 1 : lines;
    }

    /**
     * Spring role only: forwards unchanged to the wrapped VectorizedSpec, as b, j and z do.
     */
    @Override // androidx.compose.animation.core.m0_2
    public m_2 A(long playTime, m_2 initialValue, m_2 targetValue, m_2 initialVelocity) {
        return ((VectorizedSpec) this.delegate).A(playTime, initialValue, targetValue, initialVelocity);
    }

    /**
     * Composite role over a LoadableSource array: returns the smallest member timestamp and skips
     * members that report Long.MIN_VALUE. MAX_VALUE marks that nothing was seen and is mapped back
     * to MIN_VALUE, so an empty array or all-MIN members give MIN_VALUE; members reporting 40, MIN
     * and 25 give 25.
     */
    @Override
    public long getMinTimestamp() {
        long minTimestamp = Long.MAX_VALUE;
        for (LoadableSource source : (LoadableSource[]) this.delegate) {
            long timestamp = source.getMinTimestamp();
            if (timestamp != Long.MIN_VALUE) {
                minTimestamp = Math.min(minTimestamp, timestamp);
            }
        }
        return minTimestamp == Long.MAX_VALUE ? Long.MIN_VALUE : minTimestamp;
    }

    /**
     * Checks the config in the order callback, context, name, and throws IllegalArgumentException
     * at the first one missing; a null or empty name counts as missing. The context comes from the
     * delegate, not from config.
     */
    @Override
    public OpenHelper createConfiguration(HelperConfig config) {
        Object callback = config.callback;
        if (((DatabaseCallback) callback) == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        Context context = (Context) this.delegate;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        Object name = config.name;
        if (TextUtils.isEmpty((String) name)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // Rebuilds the config with noBackup forced to true; the helper is then opened from this
        // copy's context, name, callback and flag.
        HelperConfig noBackupConfig = new HelperConfig(context, true, (String) name, (DatabaseCallback) callback);
        Object helperContext = noBackupConfig.context;
        Object helperCallback = noBackupConfig.callback;
        Object helperName = noBackupConfig.name;
        boolean noBackup = noBackupConfig.noBackup;
        return new PlatformOpenHelper((Context) helperContext, (String) helperName, (DatabaseCallback) helperCallback, noBackup);
    }

    /**
     * Ignores every argument: it calls M on the overlay's d only when d is set, so a null d makes
     * this a no-op.
     */
    @Override
    public void E(String label, int code, String detail, boolean flag) {
        com.google.android.gms.ads.internal.overlay.d_2 overlay = (com.google.android.gms.ads.internal.overlay.d_2) this.delegate;
        rd target = overlay.d;
        if (target != null) {
            target.M();
        }
    }

    /**
     * Kind 25 passes the delegate Class to q.a and returns its result, wrapping any Exception in a
     * RuntimeException whose message names the class. Every other kind treats the delegate as a
     * Type and returns an empty EnumMap keyed by its first type argument: a ParameterizedType for
     * EnumMap<Color, V> yields new EnumMap(Color.class). A raw Class delegate, or a first argument
     * that is not itself a Class, throws JsonIOException.
     */
    @Override
    public Object F() {
        switch (this.kind) {
            case 25:
                Class cls = (Class) this.delegate;
                try {
                    return com.google.gson.internal.q.a.a(cls);
                } catch (Exception e) {
                    throw new RuntimeException(OutlinedHelpers.surround(cls, "Unable to create instance of ", ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."), e);
                }
            default:
                Object delegate = this.delegate;
                Type type = (Type) delegate;
                if (type instanceof ParameterizedType) {
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (keyType instanceof Class) {
                        return new EnumMap((Class) keyType);
                    }
                    throw new JsonIOException("Invalid EnumMap type: " + type.toString());
                }
                throw new JsonIOException("Invalid EnumMap type: " + delegate.toString());
        }

    }

    /**
     * A positive diff hands scheduling to ConfigPoller.schedule with the same arguments. Zero or a
     * negative diff reloads the interval from the current remote settings, multiplies it by 1000
     * into intervalMillis (30 becomes 30000) and restarts the poller. Any exception, including a
     * failed cast or a missing settings value, is logged and swallowed.
     */
    public void onConfigChanged(int diff, boolean changed) {
        ConfigPoller poller = (ConfigPoller) this.delegate;
        try {
            if (diff > 0) {
                ConfigPoller.schedule(poller, diff, changed);
            } else {
                poller.intervalMillis = ((RemoteSettings) ((Holder) SettingsManager.getInstance().store.current).value).interval * 1000;
                poller.restart();
            }
        } catch (Exception e) {
            RuntimeLog.d("onConfigChanged exception : %s", new Object[]{e.getMessage()});
        }}

    /**
     * Seeks every member to the same position in array order; a member that throws stops the
     * members after it.
     */
    @Override
    public void seekTo(long position) {
        for (LoadableSource source : (LoadableSource[]) this.delegate) {
            source.seekTo(position);
        }
    }

    /**
     * Kind-2 role. Synchronized on this adapter because LinkedHashSet is not thread-safe; removing
     * a call that is absent changes nothing.
     */
    public synchronized void removeCall(H call) {
        ((LinkedHashSet) this.delegate).remove(call);
    }

    /**
     * Reads the NtpClock offset under its lock, so the initialized flag and the offset are seen
     * together, then writes it to the StreamSource and refreshes it with true. The value written
     * before initialization equals Long.MIN_VALUE + 1.
     */
    public void updateFrameTime() {
        StreamSource streamSource = (StreamSource) this.delegate;
        long offsetMs;
        synchronized (NtpClock.lock) {
            // stays unset until the clock has been initialized
            offsetMs = -9223372036854775807L;
            if (NtpClock.initialized) {
                offsetMs = NtpClock.offsetMs;
            }
        }
        streamSource.offsetMs = offsetMs;
        streamSource.refresh(true);
    }

    /**
     * Turns the current pointer list into a change map keyed by pointer id, pairing each pointer's
     * current data with what the delegate map remembered from the previous call. The returned
     * DispatchTask carries these changes together with multiHandler. Calls must arrive in event
     * order, because each call rewrites the remembered state that the next call compares against.
     */
    public DispatchTask processPointerEvents(MultiHandler multiHandler, p_2 positionCalculator) {
        ArrayList list = (ArrayList) multiHandler.primary;
        int sizeOfList = list.size();
        androidx.collection.s_2 changes = new androidx.collection.s_2(sizeOfList);
        int index = 0;

        for (int listSize = list.size(); index < listSize; ++index) {
            androidx.compose.ui.input.pointer.p_2 pointer = (androidx.compose.ui.input.pointer.p_2) list.get(index);
            long pointerId = pointer.a;
            androidx.collection.s_2 previousData = (androidx.collection.s_2) this.delegate;
            o_2 previous = (o_2) previousData.b(pointerId);
            boolean previousDown;
            long previousTime;
            long previousPosition;
            // First sighting of this id: the previous time and position are the current ones and
            // previous-down is false. A new touch at time 100 therefore reports a previous time of
            // 100 at its own position.
            if (previous == null) {
                long pointerTime = pointer.b;
                previousPosition = pointer.d;
                previousDown = false;
                previousTime = pointerTime;
            } else {
                // The stored position is the screen position saved below from pointer.c, so it is
                // converted through positionCalculator.D before being used as the previous
                // position.
                long screenPosition = previous.b;
                boolean wasDown = previous.c;
                previousTime = previous.a;
                previousDown = wasDown;
                previousPosition = positionCalculator.D(screenPosition);
            }

            long id = pointer.a;
            long uptime = pointer.b;
            long position = pointer.d;
            boolean down = pointer.e;
            float pressure = pointer.f;
            int type = pointer.g;
            ArrayList historical = pointer.i;
            long scrollDelta = pointer.j;
            long originalPosition = pointer.k;
            changes.d(new androidx.compose.ui.input.pointer.n_2(id, uptime, position, down, pressure, previousTime, previousPosition, previousDown, type, historical, scrollDelta, originalPosition), id);
            pointerId = pointer.a;
            boolean isDown = pointer.e;
            // Only pressed pointers are remembered, with this event's time and screen position. A
            // lifted pointer's entry is removed, so a later press with the same id starts fresh.
            if (isDown) {
                long downTime = pointer.b;
                long downScreenPosition = pointer.c;
                previousData.d(new o_2(downTime, downScreenPosition, isDown), pointerId);
            } else {
                previousData.e(pointerId);
            }
        }

        return new DispatchTask(changes, multiHandler);
    }

    /**
     * Copies remote config parameters into the delegate HashMap. Nulls, the scalar types Boolean,
     * Byte, Integer, Long, Float, Double and String, and their boxed arrays are kept as they are,
     * while primitive arrays are boxed element by element; int[]{1, 2} is stored as Integer[]{1,
     * 2}. Any other type, such as Short or char[], throws IllegalArgumentException naming the key,
     * and entries copied earlier stay in the map.
     */
    public void copyArrayValues(HashMap remoteConfigParams) {
        for(Map.Entry<String, Object> entry : ((HashMap<String, Object>) remoteConfigParams).entrySet()) {
            String key = entry.getKey();
            Object val = entry.getValue();
            if (val == null) {
                ((HashMap<String, Object>) this.delegate).put(key, null);
            } else {
                Class<?> valueClass = val.getClass();
                if (valueClass != Boolean.class && valueClass != Byte.class && valueClass != Integer.class && valueClass != Long.class && valueClass != Float.class && valueClass != Double.class && valueClass != String.class && valueClass != Boolean[].class && valueClass != Byte[].class && valueClass != Integer[].class && valueClass != Long[].class && valueClass != Float[].class && valueClass != Double[].class && valueClass != String[].class) {
                    if (valueClass == boolean[].class) {
                        boolean[] values = (boolean[]) val;
                        Boolean[] boxed = new Boolean[values.length];
                        for (int i = 0; i < values.length; i++) {
                            boxed[i] = values[i];
                        }
                        ((HashMap<String, Object>)this.delegate).put(key, boxed);
                    } else if (valueClass == byte[].class) {
                        byte[] values = (byte[]) val;
                        Byte[] boxed = new Byte[values.length];
                        for (int i = 0; i < values.length; i++) {
                            boxed[i] = values[i];
                        }
                        ((HashMap<String, Object>)this.delegate).put(key, boxed);
                    } else if (valueClass == int[].class) {
                        int[] values = (int[]) val;
                        Integer[] boxed = new Integer[values.length];
                        for (int i = 0; i < values.length; i++) {
                            boxed[i] = values[i];
                        }
                        ((HashMap<String, Object>)this.delegate).put(key, boxed);
                    } else if (valueClass == long[].class) {
                        long[] values = (long[]) val;
                        Long[] boxed = new Long[values.length];
                        for (int i = 0; i < values.length; i++) {
                            boxed[i] = values[i];
                        }
                        ((HashMap<String, Object>)this.delegate).put(key, boxed);
                    } else if (valueClass == float[].class) {
                        float[] values = (float[]) val;
                        Float[] boxed = new Float[values.length];
                        for (int i = 0; i < values.length; i++) {
                            boxed[i] = values[i];
                        }
                        ((HashMap<String, Object>)this.delegate).put(key, boxed);
                    } else {
                        // double[] is the last primitive array accepted; any other class reaching
                        // this point is rejected.
                        if (valueClass != double[].class) {
                            throw new IllegalArgumentException("Key " + key + " has invalid type " + String.valueOf(valueClass));
                        }

                        double[] values = (double[]) val;
                        Double[] boxed = new Double[values.length];
                        for (int i = 0; i < values.length; i++) {
                            boxed[i] = values[i];
                        }
                        ((HashMap<String, Object>)this.delegate).put(key, boxed);
                    }
                } else {
                    ((HashMap<String, Object>)this.delegate).put(key, val);
                }
            }
        }
    }

    @Override // androidx.compose.animation.core.m0_2
    public boolean a() {
        return false;
    }

    @Override
    public long b(m_2 initialValue, m_2 targetValue, m_2 initialVelocity) {
        return ((VectorizedSpec) this.delegate).b(initialValue, targetValue, initialVelocity);
    }

    /**
     * Returns true as soon as any member reports pending and skips the rest; an empty array gives
     * false.
     */
    @Override
    public boolean hasAnyPending() {
        for (LoadableSource source : (LoadableSource[]) this.delegate) {
            if (source.hasAnyPending()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cancels every callback and message posted with this menu as its token, which covers the
     * delayed task that q schedules for the menu.
     */
    @Override
    public void e(MenuModel menu, MenuEntry item) {
        ((NestedMenuPopup) this.delegate).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * On success, calls c on the delegate with null and the delegate's own s() result. On failure,
     * forwards the result to r_2's N only when r_2 is set; otherwise the result is dropped.
     */
    @Override
    public void f(ConnectionResult result) {
        if (result.isSuccess()) {
            ((e_2) this.delegate).c(null, ((e_2) this.delegate).s());
        } else if (((e_2) this.delegate).r_2 != null) {
            ((c_2) ((e_2) this.delegate).r_2).N(result);
        }}

    /**
     * Same merge as getMinTimestamp but over next timestamps; advanceTo calls this at the start of
     * each pass to find the earliest member.
     */
    @Override
    public long getMinNextTimestamp() {
        long minTimestamp = Long.MAX_VALUE;
        for (LoadableSource source : (LoadableSource[]) this.delegate) {
            long timestamp = source.getMinNextTimestamp();
            if (timestamp != Long.MIN_VALUE) {
                minTimestamp = Math.min(minTimestamp, timestamp);
            }
        }
        return minTimestamp == Long.MAX_VALUE ? Long.MIN_VALUE : minTimestamp;
    }

    @Override
    public float i() {
        return 0.0F;
    }

    @Override
    public m_2 j(long playTime, m_2 initialValue, m_2 targetValue, m_2 initialVelocity) {
        return ((VectorizedSpec)this.delegate).j(playTime, initialValue, targetValue, initialVelocity);
    }

    /**
     * Truncates the play time from nanoseconds to whole milliseconds and divides it by flingInfo.c
     * to get progress; a c of zero or less gives progress 1. The result is sign(flingInfo.a) times
     * b_2.a(progress).b times flingInfo.b, divided by c and multiplied by 1000. For example,
     * 16,500,000 ns becomes 16 ms, and with c of 200 the progress is 0.08.
     */
    @Override
    public float l(float velocity, long playTimeNanos) {
        long playTimeMillis = playTimeNanos / 1_000_000;
        androidx.compose.animation.H flingInfo = ((I_2)this.delegate).a(velocity);
        float progress = 0.0F;
        long durationMillis = flingInfo.c;

        if (durationMillis > 0L) {
            progress = (float)playTimeMillis / (float)durationMillis;
        } else {
            progress = 1.0F;
        }

        return Math.signum(Float.valueOf(flingInfo.a).floatValue()) * androidx.compose.animation.b_2.a(progress).b * flingInfo.b / (float)durationMillis * 1000.0F;

    }

    /**
     * Uses the same progress rule as l, then returns initialValue plus sign(flingInfo.a) times
     * flingInfo.b times b_2.a(progress).a. Unlike l, it does not divide by the duration.
     */
    @Override
    public float o(float initialValue, long playTimeNanos, float velocity) {
        long playTimeMillis = playTimeNanos / 1_000_000;
        androidx.compose.animation.H flingInfo = ((I_2)this.delegate).a(velocity);
        long durationMillis = flingInfo.c;
        float progress;
        if (durationMillis > 0L) {
            progress = (float)playTimeMillis / (float)durationMillis;
        } else {
            progress = 1.0F;
        }

        float durationFactor = Math.signum(Float.valueOf(flingInfo.a).floatValue()) * flingInfo.b * androidx.compose.animation.b_2.a(progress).a + initialValue;
        return durationFactor;
    }

    /**
     * Stores the task's loaded ad in the cache's concurrent map under the request id, replacing
     * any earlier entry with the same id. ConcurrentHashMap rejects a null id or a null ad with
     * NullPointerException.
     */
    @Override
    public void onAdLoaded() {
        BackgroundTask task = (BackgroundTask) this.delegate;
        ConcurrentHashMap map = (ConcurrentHashMap) ((AdCache) task.extra).entries;
        String key = ((AdRequest) task.payload).id;
        map.put(key, (LoadedAd) task.target);
    }

    /**
     * Presses back only when the holder still yields an activity that is neither finishing nor
     * destroyed, so a stale or closing screen is left alone.
     */
    @Override
    public void onRun() {
        Activity activity = (Activity) ((com.cloud.hisavana.sdk.common.activity.ActivityHolder)this.delegate).activity.get();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.onBackPressed();
        }
    }

    /**
     * Repeats passes until a pass advances nothing. Each pass finds the earliest next timestamp
     * across members and returns the accumulated result once none remain (MIN_VALUE). It then
     * advances every member due at that minimum, plus any other member due at or before position.
     * With members due at 10 and 50 and a position of 30, the first pass advances only the member
     * at 10.
     */
    @Override
    public boolean advanceTo(long position) {
        boolean result = false;

        boolean entryResult;
        do {
            long minTimestamp = getMinNextTimestamp();
            if (minTimestamp == Long.MIN_VALUE) {
                return result;
            }

            LoadableSource[] arr = (LoadableSource[]) this.delegate;
            entryResult = false;

            for (LoadableSource source : arr) {
                long nextTime = source.getMinNextTimestamp();
                if (nextTime == minTimestamp) {
                    // A member at the minimum is advanced even when its timestamp lies past
                    // position, so every pass that finds a timestamp calls at least one member.
                    entryResult |= source.advanceTo(position);
                } else {
                    boolean shouldAdvance =
                            nextTime != Long.MIN_VALUE && nextTime <= position;
                    if (shouldAdvance) {
                        entryResult |= source.advanceTo(position);
                    }
                }
            }

            // The loop runs again after any progress, so timestamps that the advances changed are
            // read afresh.
            result |= entryResult;
        } while (entryResult);

        return result;
    }

    /**
     * Removes every pending callback on the popup handler, since a null token matches all of them,
     * then looks for the sub-menu entry whose menu is this menu. A menu that is not in the list
     * posts nothing. Otherwise a DispatchTask is posted 200 ms later with menu as its token, so e
     * can cancel it, and the task receives the entry after the match, or null when the match is
     * last.
     */
    @Override
    public void q(MenuModel menu, MenuEntry item) {
        NestedMenuPopup popup = (NestedMenuPopup)this.delegate;
        Handler handler = popup.handler;
        SubMenuInfo noInfo = null;
        handler.removeCallbacksAndMessages((Object)null);
        ArrayList arrayList = popup.subMenus;
        int count = arrayList.size();

        int index = 0;
        while (true) {
            if (index >= count) {
                index = -1;
                break;
            }
            if (menu == ((SubMenuInfo)arrayList.get(index)).menu) {
                break;
            }
            index++;
        }

        if (index == -1) {
            return;
        }
        ++index;
        SubMenuInfo nextInfo = index < arrayList.size() ? (SubMenuInfo) arrayList.get(index) : noInfo;
        app.tasks.DispatchTask runnable = new app.tasks.DispatchTask(this, nextInfo, item, menu, 15, false);
        long time = SystemClock.uptimeMillis() + 200L;
        popup.handler.postAtTime((Runnable)runnable, (Object)menu, time);
    }

    /**
     * Maps modifier-and-key combinations to text-editing commands, checking Shift+Ctrl first, then
     * Ctrl, then Shift, then Alt, so Shift+Ctrl never reaches the Ctrl-only table. The same key
     * constant can mean different commands per modifier: D_2.s is DELETE_PREV_WORD with Ctrl and
     * DELETE_FROM_LINE_START with Alt.
     */
    @Override
    public KeyCommand r(KeyEvent event) {
        KeyCommand result = null;
        if (event.isShiftPressed() && event.isCtrlPressed()) {
            long keyEvent = DeviceUtils.packSpValue(event.getKeyCode());
            if (KeyCompare.matches(keyEvent, D_2.i)) {
                result = KeyCommand.SELECT_LEFT_WORD;
            } else if (KeyCompare.matches(keyEvent, D_2.j)) {
                result = KeyCommand.SELECT_RIGHT_WORD;
            } else if (KeyCompare.matches(keyEvent, D_2.k)) {
                result = KeyCommand.SELECT_PREV_PARAGRAPH;
            } else if (KeyCompare.matches(keyEvent, D_2.l)) {
                result = KeyCommand.SELECT_NEXT_PARAGRAPH;
            }
        } else if (event.isCtrlPressed()) {
            long keyEvent = DeviceUtils.packSpValue(event.getKeyCode());
            if (KeyCompare.matches(keyEvent, D_2.i)) {
                result = KeyCommand.LEFT_WORD;
            } else if (KeyCompare.matches(keyEvent, D_2.j)) {
                result = KeyCommand.RIGHT_WORD;
            } else if (KeyCompare.matches(keyEvent, D_2.k)) {
                result = KeyCommand.PREV_PARAGRAPH;
            } else if (KeyCompare.matches(keyEvent, D_2.l)) {
                result = KeyCommand.NEXT_PARAGRAPH;
            } else if (KeyCompare.matches(keyEvent, D_2.c)) {
                result = KeyCommand.DELETE_PREV_CHAR;
            } else if (KeyCompare.matches(keyEvent, D_2.t)) {
                result = KeyCommand.DELETE_NEXT_WORD;
            } else if (KeyCompare.matches(keyEvent, D_2.s)) {
                result = KeyCommand.DELETE_PREV_WORD;
            } else if (KeyCompare.matches(keyEvent, D_2.h)) {
                result = KeyCommand.DESELECT;
            }
        } else if (event.isShiftPressed()) {
            long keyEvent = DeviceUtils.packSpValue(event.getKeyCode());
            if (KeyCompare.matches(keyEvent, D_2.o)) {
                result = KeyCommand.SELECT_LINE_LEFT;
            } else if (KeyCompare.matches(keyEvent, D_2.p)) {
                result = KeyCommand.SELECT_LINE_RIGHT;
            }
        } else if (event.isAltPressed()) {
            long keyEvent = DeviceUtils.packSpValue(event.getKeyCode());
            if (KeyCompare.matches(keyEvent, D_2.s)) {
                result = KeyCommand.DELETE_FROM_LINE_START;
            } else if (KeyCompare.matches(keyEvent, D_2.t)) {
                result = KeyCommand.DELETE_TO_LINE_END;
            }
        }

        // Any event left unmatched, including one with no modifier, falls through to the
        // ViewBridge delegate's r.
        return result == null ? ((ViewBridge) this.delegate).r(event) : result;
    }

    /**
     * Records the failure on the transport, then fails at most one waiting callback: the head of
     * waitingCallbacks, if any, receives the throwable through its own u, and any other queued
     * callbacks stay queued.
     */
    @Override
    public void u(Throwable th) {
        com.cloud.hisavana.protocol.okhttptransport.TransportListener listener = (com.cloud.hisavana.protocol.okhttptransport.TransportListener)this.delegate;
        com.cloud.hisavana.protocol.okhttptransport.OkHttpTransport transport = listener.transport;
        transport.failure.set(th);
        Pair pair = (Pair)transport.waitingCallbacks.poll();
        if (pair != null) {
            J_2 callback = (J_2)pair.second;
            callback.u(th);
        }

    }

    @Override
    public long w(float velocity) {
        // Computes exp(I_2.b(velocity) / (J_2.a - 1)), multiplies by 1000 and truncates to a long
        // before multiplying by 1,000,000, so the fractional part is dropped. An exponential of
        // 0.25 becomes 250 and then 250,000,000.
        return (long) ((double) java.lang.Math.exp(((I_2) this.delegate).b(velocity) / (androidx.compose.animation.J_2.a - 1.0)) * 1000.0) * 1000000L;
    }

    /**
     * Returns position shifted in the direction of velocity by exp(J_2.a / (J_2.a - 1) *
     * I_2.b(velocity)) times calculator.a times calculator.b. A velocity of zero has signum 0, so
     * the result is position itself.
     */
    @Override
    public float y(float position, float velocity) {
        I_2 calculator = (I_2)this.delegate;
        double splineDeceleration = calculator.b(velocity);
        double decelerationRate = androidx.compose.animation.J_2.a;
        double frictionFactor = calculator.a * calculator.b;
        float expVal = (float) (java.lang.Math.exp(decelerationRate / (decelerationRate - 1.0) * splineDeceleration) * frictionFactor);
        return expVal * java.lang.Math.signum(velocity) + position;
    }

    @Override
    public m_2 z(m_2 initialValue, m_2 targetValue, m_2 initialVelocity) {
        return ((VectorizedSpec)this.delegate).z(initialValue, targetValue, initialVelocity);
    }

    @Override
    public void onSuccess() {
    }
}
