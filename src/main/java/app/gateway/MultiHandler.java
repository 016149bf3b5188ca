/*
 * Packs many unrelated roles into one class: the integer kind tells which role an instance plays,
 * and so which types primary and secondary hold. Each method casts those two fields to the types
 * its role expects. Constructors set kind and fill the fields, and several build the second field
 * themselves, such as maps, a crypto pattern, thread suppliers or a tag adapter. The methods cover
 * timestamp and cue lookups, serializer caching, handler chains over saved state, a work-tag
 * query, ad result delivery, header replacement, parser wrapping, JSON binding, snap-distance math
 * and codec creation. Callers must pair each method with a constructor that stored the types it
 * casts to.
 */
package app.gateway;

import app.delivery.Backfiller;
import app.delivery.BannerDownloadHandler;
import app.delivery.HeadersBuilder;
import app.delivery.SchedulerTask;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.HandlerThread;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.snapping.e_2;
import androidx.compose.foundation.gestures.snapping.g_2;
import androidx.compose.foundation.lazy.l_2;
import androidx.compose.foundation.lazy.q;
import androidx.compose.ui.layout.L_2;
import androidx.work.impl.WorkDatabase_Impl;

import binding.JsonBinder;

import callbacks.ResultCallback;

import codec.CodecAdapter;
import codec.CodecAdapterFactory;
import codec.CodecConfiguration;
import codec.HandlerThreadSupplier;

import com.cloud.hisavana.sdk.AdResultDispatcher;
import com.cloud.hisavana.sdk.BaseAd;
import com.cloud.hisavana.sdk.OfflineAdManager;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.AdSdkLogger;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.TraceUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.internal.measurement.M_2;
import com.google.android.gms.internal.measurement.T2_2;
import com.google.common.base.B_2;
import com.google.firebase.firestore.util.AsyncQueue;

import factories.ObjectFactory;

import io.grpc.g0_2;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.w_2;

import app.result.TaskRunnable;

import listener.AdListenerBase;

import manifest.FilterableManifest;

import parsers.ParserFactory;

import playlist.MainPlaylist;
import playlist.MediaPlaylist;
import playlist.PlaylistParser;
import playlist.PlaylistParserFactory;

import queue.TaskQueue;

import reflection.JvmClasses;

import androidx.room.RoomDatabase;
import roomdb.RoomQuery;

import scripting.Scope;

import serialization.Serializer;

import serializercache.CachedSerializer;
import serializercache.SerializerCache;

import support.MathUtils;
import support.ValueClasses;

import text.Cue;
import text.CueTimeline;

import units.ScreenDensity;

import upstream.DataInput;
import upstream.DataParser;

import workstore.TagAdapter;

/**
 * Shared implementation whose fields hold different objects depending on {@code kind}.
 */
public final class MultiHandler
        implements BannerDownloadHandler,
        SerializerCache,
        CodecAdapterFactory,
        DataParser,
        e_2,
        PlaylistParserFactory,
        TaskRunnable,
        CueTimeline {

    /**
     * Filled once by getInstance while holding the class lock, then returned by every later call.
     */
    public static MultiHandler instance;
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * The byte only selects this overload. Kind 13 gets two tree maps, so applyHandlers visits
     * keys in ascending order. Kind 15 gets the two hash maps that parseJson reads. Any other kind
     * gets a new Rect and a string.
     */
    public MultiHandler(int kind, byte marker) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.primary = new TreeMap<>();
                this.secondary = new TreeMap<>();
                return;
            case 15:
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                return;
            default:
                this.primary = new Rect();
                this.secondary = "";
                return;
        }
    }

    /**
     * Leaves both fields null; getInstance uses this overload for kind 0 and then fills secondary
     * itself.
     */
    public MultiHandler(int kind, char marker) {
        this.kind = kind;
    }

    /**
     * Kind 5: primary is the work database that getTagsForWorkSpecId queries, and secondary is a
     * tag adapter over that same database.
     */
    public MultiHandler(WorkDatabase_Impl database) {
        this.kind = 5;
        this.primary = database;
        this.secondary = new TagAdapter(database, 6);
    }

    public MultiHandler(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 2: on a cache miss, serializerFor asks primary for a serializer, and the concurrent
     * map, keyed by Java class, is the cache it fills.
     */
    public MultiHandler(ResultCallback resultCallback) {
        kind = 2;
        this.primary = resultCallback;
        this.secondary = new ConcurrentHashMap<>();
    }

    /**
     * Kind 4: both suppliers get the same id but different indexes, 0 and 1, and createCodec takes
     * one thread from each for the adapter.
     */
    public MultiHandler(int threadId) {
        this.kind = 4;
        HandlerThreadSupplier codecAdapterFactory0 = new HandlerThreadSupplier(threadId, 0);
        HandlerThreadSupplier codecAdapterFactory1 = new HandlerThreadSupplier(threadId, 1);
        this.primary = codecAdapterFactory0;
        this.secondary = codecAdapterFactory1;
    }

    /**
     * Kind 19 keeps the caller's crypto info beside a fresh pattern built with zero encrypt and
     * skip blocks.
     */
    public MultiHandler(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 19;
        this.primary = cryptoInfo;
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * The flag only selects this overload; transform and duplicate use it with kind 6 to pair an
     * inner parser with a list.
     */
    public MultiHandler(Object primary, int kind,
                        Object secondary,
                        boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public MultiHandler(g0_2 status, Object secondary) {
        this.kind = 17;
        B_2.n(status, "status");
        this.primary = status;
        this.secondary = secondary;
    }

    @Override
    public int size2() {
        return ((long[]) this.secondary).length;
    }

    /**
     * Returns the index found for the given timestamp, or -1 when it lies past the last entry.
     */
    @Override
    public int findSegmentIndex(long timestamp) {
        long[] timestamps = (long[]) this.secondary;
        // With inclusive and stayInBounds both false, the search yields the first entry strictly
        // greater than timestamp, or the array length when none is. For example, with {0, 500,
        // 1000}, timestamp 500 gives 2, while 1000 gives 3, which becomes -1.
        int index = Util.binarySearchCeil(timestamps, timestamp, false, false);
        return index < timestamps.length ? index : -1;
    }

    @Override
    public long getEventTime(int index) {
        // A failed check throws IllegalArgumentException, so only indexes from 0 to length minus 1
        // reach the array read.
        Assertions.checkArgument(index >= 0);
        long[] timestamps = (long[]) this.secondary;
        Assertions.checkArgument(index < timestamps.length);
        return timestamps[index];
    }

    /**
     * Returns the cue found for the given timestamp, or an empty list.
     */
    @Override
    public List findMatches(long timestamp) {
        // The search finds the last timestamp at or before the argument, or -1 when all are later.
        // With {0, 500, 1000}, 700 gives 1 and -5 gives -1. The cue array in primary runs parallel
        // to the timestamps, and an entry equal to Cue.NONE yields an empty list, just like a
        // miss.
        int matchingIndex = Util.binarySearchFloor((long[]) this.secondary, timestamp, true, false);
        if (matchingIndex != -1) {
            Cue firstValidIndex = ((Cue[]) this.primary)[matchingIndex];
            if (firstValidIndex != Cue.NONE) {
                return Collections.singletonList(firstValidIndex);
            }
        }
        return Collections.emptyList();
    }

    /**
     * Class-level locking lets only one handler be created under concurrent first calls. The
     * application context is stored rather than the given one, and later calls ignore their
     * context argument.
     */
    public static synchronized MultiHandler getInstance(Context context) {
        if (instance == null) {
            MultiHandler handler = new MultiHandler(0, '\0');
            handler.secondary = context.getApplicationContext();
            instance = handler;
        }
        return instance;
    }

    @Override
    public Serializer serializerFor(kotlin.reflect.c_2 type) {
        ConcurrentHashMap cache = (ConcurrentHashMap) this.secondary;
        Class javaClass = JvmClasses.javaClassOf(type);
        Object entry = cache.get(javaClass);
        // On a miss the serializer is built outside any lock, so two threads may both build one.
        // putIfAbsent keeps whichever entry was stored first, and the other thread adopts it, so
        // all callers for one class get the same serializer.
        if (entry == null) {
            entry = new CachedSerializer((Serializer) ((ResultCallback) this.primary).invoke(type));
            Object existing = cache.putIfAbsent(javaClass, entry);
            if (existing != null) {
                entry = existing;
            }
        }
        return ((CachedSerializer) entry).serializer;
    }

    /**
     * Runs each handler in primary in ascending key order, then each handler in secondary. Every
     * handler receives the same single-element list wrapping state. Before each first-stage
     * handler, state.c is cloned so it can be put back afterward. ret stays -1 when the result is
     * not a g_2, which also causes the restore. The second-stage handlers run without any
     * snapshot, so whatever they change in state stays.
     */
    public void applyHandlers(Scope scope, androidx.lifecycle.m0_2 state) {
        T2_2 stateValue = new T2_2(state);
        TreeMap handlers = (TreeMap) this.primary;
        for (Integer num : (Set<Integer>) handlers.keySet()) {
            com.google.android.gms.internal.measurement.c_2 snapshot = (com.google.android.gms.internal.measurement.c_2) ((com.google.android.gms.internal.measurement.c_2) state.c).clone();
            com.google.android.gms.internal.measurement.o_2 handler = (com.google.android.gms.internal.measurement.o_2) handlers.get(num);
            List arguments = Collections.singletonList(stateValue);
            com.google.android.gms.internal.measurement.n_2 result = handler.c(scope, arguments);
            int ret = -1;
            if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                com.google.android.gms.internal.measurement.g_2 number = (com.google.android.gms.internal.measurement.g_2) result;
                ret = M_2.i(number.a);
            }
            // Restore the saved state unless the handler reported another result.
            if (ret == 2 || ret == -1) {
                state.c = snapshot;
            }
        }
        TreeMap laterHandlers = (TreeMap) this.secondary;

        for (Integer num : (Set<Integer>) laterHandlers.keySet()) {
            com.google.android.gms.internal.measurement.o_2 handler = (com.google.android.gms.internal.measurement.o_2) laterHandlers.get(num);
            List arguments = Collections.singletonList(stateValue);
            com.google.android.gms.internal.measurement.n_2 result = handler.c(scope, arguments);
            if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                com.google.android.gms.internal.measurement.g_2 number = (com.google.android.gms.internal.measurement.g_2) result;
                M_2.i(number.a);
            }
        }
    }

    @Override
    public void start() {
        // Schedules a single SchedulerTask holding this handler on the queue in primary, under the
        // index-backfill timer id, after Backfiller.startDelay.
        long jitterDelay = Backfiller.startDelay;
        AsyncQueue.TimerId id = AsyncQueue.TimerId.INDEX_BACKFILL;
        SchedulerTask task = new SchedulerTask(this, 0);
        ((TaskQueue) this.primary).enqueueAfterDelay(id, jitterDelay, task);
    }

    public ArrayList getTagsForWorkSpecId(String id) {
        RoomQuery query = RoomQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // The query always has one parameter, so a null id is bound as SQL NULL instead of being
        // passed to bindString.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        RoomDatabase database = (WorkDatabase_Impl) this.primary;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        ArrayList list;
        // The list is presized to the row count. The cursor and the pooled query are both released
        // in finally, even when reading a row throws.
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public void onRun() {
        // Kind 11 hands the list in secondary to the listener in primary. Any other kind treats
        // secondary as the dispatcher and primary as the received ad list. Nothing is delivered
        // when the dispatcher has no manager or when the manager's ad reference returns null.
        switch (kind) {
            case 11: {
                ArrayList arrayList1 = (ArrayList) this.secondary;
                ((AdListenerBase) this.primary).onAdsLoaded(arrayList1);
                return;
            }
            default: {
                OfflineAdManager providerManager = ((AdResultDispatcher) this.secondary).adManager;
                if (providerManager != null) {
                    AdSdkLogger.getInstance().d(3, "BaseAd", "onAdResponse");
                    BaseAd baseAd = providerManager.ad.get();
                    if (baseAd != null) {
                        List list = (List) this.primary;
                        if (list.isEmpty()) {
                            AdSdkLogger.getInstance().d(3, "ssp", "adList is empty");
                            // The empty-data error is reported only when isLoadRequested returns
                            // false for this ad.
                            if (!baseAd.isLoadRequested()) {
                                baseAd.onLoadError(TaErrorCode.ERROR_AD_DATA_IS_NULL, 1);
                            }
                        } else {
                            int adStatus = baseAd.adStatus;
                            // Statuses 8 and 7 only log a time-out and deliver nothing.
                            if (adStatus != 8 && adStatus != 7) {
                                int size = list.size();
                                int adCount = baseAd.adCount;
                                // The list is trimmed to adCount. For example, five ads with
                                // adCount 2 deliver the first two. If the trim or that callback
                                // throws, the full list is delivered instead.
                                if (size > adCount) {
                                    try {
                                        baseAd.onLoadSuccess(list.subList(0, adCount));
                                        return;
                                    } catch (Exception e) {
                                        // Falls back to delivering the full list.
                                    }
                                }
                                baseAd.onLoadSuccess(list);
                            } else {
                                AdSdkLogger.getInstance().d(3, "ssp", "Request time out");
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Replaces rather than appends. The name must not be empty, and every char of the name and
     * value must lie between 32 and 126. A tab, which is 9, or 'é', which is 233, throws with its
     * hex code and index. The value is checked before it is trimmed, so a leading tab throws even
     * though trim would remove it.
     */
    public void addHeader(String name, String value) {
        HeadersBuilder headers = (HeadersBuilder) this.secondary;

        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        } else {
            int i 	= 0;
            for(int length = name.length(); i < length; ++i) {
                char charAt = name.charAt(i);
                if (charAt <= 31 || charAt >= 127) {
                    throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", (int)charAt, i, name));
                }
            }
            if (value == null) {
                throw new IllegalArgumentException("value == null");
            } else {
                i = 0;
                for(int length = value.length(); i < length; ++i) {
                    char charAt = value.charAt(i);
                    if (charAt <= 31 || charAt >= 127) {
                        throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", (int)charAt, i, value));
                    }
                }

                // Names and values are stored pairwise; drop every existing pair with this name.
                ArrayList list = (ArrayList) headers.namesAndValues;
                i = 0;
                while (i < list.size()) {
                    if (name.equalsIgnoreCase((String) list.get(i))) {
                        list.remove(i);
                        list.remove(i);
                        // Removing a pair shifts the next pair into index i, so stepping back 2
                        // before the step forward rechecks that same index.
                        i -= 2;
                    }
                    i += 2;
                }

                list.add(name);
                list.add(value.trim());
            }
        }
    }

    @Override
    public DataParser transform(MainPlaylist dataSpec, MediaPlaylist dataType) {
        // The new kind 6 handler shares this handler's list, so fetchData applies the same list to
        // what the new playlist parser returns.
        return new MultiHandler(new PlaylistParser(dataSpec, dataType), 6, (List) this.secondary, false);
    }

    @Override
    public DataParser duplicate() {
        // Only the inner parser is duplicated; the copy shares the same list object.
        return new MultiHandler(((ParserFactory) this.primary).duplicate(),
                6,
                (List) this.secondary,
                false);
    }

    @Override
    public Object fetchData(Uri uri, DataInput loadControl) throws IOException {
        FilterableManifest obj2 = (FilterableManifest) ((DataParser) this.primary).fetchData(uri, loadControl);
        List list = (List) this.secondary;
        // A null or empty list returns the fetched manifest unchanged; otherwise the result of
        // copy with that list is returned.
        return ((list != null) && !list.isEmpty()
                ? (FilterableManifest) obj2.copy(list)
                : obj2);
    }

    public Object parseJson(Class clazz, String json) {
        // A fresh binder is built on every call and filled from the current maps, so changes to
        // primary or secondary affect only later calls.
        JsonBinder builder = new JsonBinder(23);

        HashMap classFactories = (HashMap) this.primary;
        for (Class key : (Set<Class>) classFactories.keySet()) {
            ObjectFactory factory = (ObjectFactory) classFactories.get(key);
            ((HashMap) builder.classFactories).put(key, factory);
        }

        HashMap pathFactories = (HashMap) this.secondary;
        for (com.transsion.json.e_2 key : (Set<com.transsion.json.e_2>) pathFactories.keySet()) {
            ObjectFactory factory = (ObjectFactory) pathFactories.get(key);
            ((HashMap) builder.pathFactories).put(key, factory);
        }

        return builder.bind(new com.transsion.json.d_2(json).f(), clazz);
    }

    @Override
    public float f(float decayOffset, float velocity) {
        // Returns velocity shrunk in magnitude by averageSize, keeping its sign and never crossing
        // zero. For example, items with n of 100, 200 and 300 give averageSize 200. Then velocity
        // -500 yields -300 and 150 yields 0. An empty list leaves averageSize at 0, which avoids
        // dividing by zero, and integer division truncates the average.
        float abs = Math.abs(velocity);
        androidx.compose.foundation.lazy.k_2 layoutInfo = ((q) this.primary).i();
        boolean empty = ((List) layoutInfo.j).isEmpty();
        int averageSize = 0;
        if (!empty) {
            Object items = layoutInfo.j;
            int size = ((List) items).size();
            for (l_2 item : (Iterable<l_2>) items) {
                averageSize += item.n;
            }
            averageSize /= size;
        }
        float distance = MathUtils.coerceAtLeast(abs - averageSize, 0.0F);
        return Math.signum(velocity) * distance;
    }

    @Override
    public float i(float velocity) {
        q state = (q) this.primary;
        Object items = state.i().j;
        int itemCount = ((List) items).size();
        int i = 0;
        float epsilon2 = Float.NEGATIVE_INFINITY;
        float epsilon = Float.POSITIVE_INFINITY;
        while (true) {
            if (i >= itemCount) {
                break;
            }
            l_2 item = (l_2) ((List) items).get(i);
            androidx.compose.foundation.lazy.k_2 layoutInfo = state.i();
            Orientation orientation = layoutInfo.n;
            Orientation vertical = Orientation.Vertical;
            L_2 viewport = layoutInfo.q;
            // Takes the low 32 bits of w_2.a's result when the orientation is vertical, and the
            // high 32 bits otherwise.
            int mainAxisSize = (int) (orientation == vertical
                    ? w_2.a(viewport.getWidth(), viewport.getHeight()) & 0xffffffffL
                    : w_2.a(viewport.getWidth(), viewport.getHeight()) >> 32);
            int beforeContent = -state.i().k;
            int afterContent = state.i().o;
            int itemSize = item.n;
            int itemOffset = item.m;
            int spacing = state.i().m;
            float distance = (float) itemOffset - ((g_2) this.secondary).b(mainAxisSize, itemSize, beforeContent, afterContent, item.a, spacing);
            if (distance <= 0.0F && distance > epsilon2) {
                epsilon2 = distance;
            }
            if (distance >= 0.0F && distance < epsilon) {
                epsilon = distance;
            }
            i++;
        }

        ScreenDensity density = ((androidx.compose.foundation.lazy.k_2) state.f.getValue()).h;
        int snapItem;
        // Speeds under the density-scaled threshold pick whichever of the two distances is nearer
        // by absolute value, with ties going to epsilon. Faster positive speeds take epsilon and
        // faster negative ones take epsilon2. With -40 and 10, a slow fling gives 10, a fast
        // positive one 10, and a fast negative one -40.
        if (Math.abs(velocity) < density.toPixels(androidx.compose.foundation.gestures.snapping.d_2.a_3)) {
            snapItem = 0;
        } else if (velocity > 0.0F) {
            snapItem = 1;
        } else {
            snapItem = 2;
        }
        if (ValueClasses.equal(snapItem, 0)) {
            if (Math.abs(epsilon) <= Math.abs(epsilon2)) {
                epsilon2 = epsilon;
            }
        } else if (!ValueClasses.equal(snapItem, 1)) {
            if (!ValueClasses.equal(snapItem, 2)) {
                epsilon2 = 0.0F;
            }
        } else {
            epsilon2 = epsilon;
        }
        return (epsilon2 != Float.POSITIVE_INFINITY
                && epsilon2 != Float.NEGATIVE_INFINITY)
                ? epsilon2 : 0.0F;
    }

    @Override
    public CodecAdapter createCodec(CodecConfiguration configuration) throws IOException {
        // Creates the codec by name, then builds the adapter with one thread from each supplier,
        // then initializes it with the configuration's format, surface and crypto. On any failure
        // the adapter is released if it was built, otherwise the raw codec is, and the exception
        // is rethrown. A failure inside initialize therefore releases the whole adapter.
        String codecName = configuration.codecInfo.name;
        CodecAdapter codecAdapter = null;
        MediaCodec mediaCodec = null;
        try {
            TraceUtil.beginSection("createCodec:" + codecName);
            mediaCodec = MediaCodec.createByCodecName(codecName);
            codecAdapter =
                    new CodecAdapter(
                            mediaCodec, (HandlerThread) ((HandlerThreadSupplier) this.primary).get(),
                            (HandlerThread) ((HandlerThreadSupplier) this.secondary).get());
            TraceUtil.endSection();
            CodecAdapter.initialize(codecAdapter, configuration.mediaFormat, configuration.surface, configuration.crypto);
            return codecAdapter;
        } catch (Exception e) {
            if (codecAdapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                codecAdapter.release();
            }
            throw e;
        }
    }
}
