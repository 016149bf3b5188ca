/*
 * Holds a kind code, two untyped slots and a boolean. Each constructor fixes the kind and fills
 * the slots for one role, and every method casts first and second to the types that role stored.
 * The roles shown are: Compose focus-transaction buffers (invokeAll, commitNodes), a Gson
 * instance-creator chooser (constructorFor), a Guava splitter (splitterOn, splitToList), gRPC
 * transport callbacks (n, o, p), an activity tracker (init, addListener, getActivity), a
 * completion-handler queue (enqueue, drain), one-shot ad error reporting, and image loading
 * through onRun. A method called on an instance built for a different role can fail on a cast or a
 * null slot, so the constructor decides which methods may be used.
 */
package app.delivery;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.widget.ImageView;

import androidx.compose.ui.focus.FocusStateImpl;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.OutlinedHelpers;
import androidx.lifecycle.DispatchRunnable;

import ads.report.ImageFetchTask;

import adconfig.AdConfig;

import adutil.AdExecutors;
import adutil.AdLog;

import app.gateway.MultiHandler;
import app.result.ImageFiles;

import binding.ImageBinding;

import callback.AdLoadCallback;

import collections.EntryIterator;
import collections.OrderedMap;
import collections.OrderedSet;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.AdsProtocolBean;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.B6;
import com.google.android.gms.internal.ads.El;
import com.google.android.gms.internal.ads.Pp;
import com.google.android.gms.internal.ads.S4_2;
import com.google.android.gms.internal.ads.T4_2;
import com.google.android.gms.internal.ads.Tp;
import com.google.android.gms.internal.ads.bu;
import com.google.android.gms.internal.ads.bw;
import com.google.android.gms.internal.ads.cu;
import com.google.android.gms.internal.ads.d3_2;
import com.google.android.gms.internal.ads.j3_2;
import com.google.android.gms.internal.ads.l3_2;
import com.google.android.gms.internal.ads.p5;
import com.google.android.gms.internal.ads.pc;
import com.google.android.gms.internal.ads.y6;
import com.google.android.gms.internal.ads.zzeda;
import com.google.gson.ReflectionAccessFilter;

import errors.Failures;

import factory.TypedFactory;

import functions.Action;

import imageload.ImageRequests;

import io.grpc.ChannelLogger;
import io.grpc.g0_2;
import io.grpc.SynchronizationContext;
import io.grpc.internal.G0_2;
import io.grpc.internal.V0;
import io.grpc.internal.V_2;
import io.grpc.internal.k0;
import io.grpc.internal.m0_2;
import io.grpc.internal.o0_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

import messaging.MessageAction;

import records.RecordAccess;

import reflection.ReflectionSupport;

import reporting.ReportAction;

import shared.IndexedDelegate;

import tasks.CompletionHandler;
import tasks.WorkResult;

import textual.TextAction;

import tokens.TypeRef;

public final class DispatchTask implements bu, app.result.TaskRunnable, V0 {
    /**
     * Selects the role; onRun branches on 14 versus any other value, and toString branches on 13.
     */
    public final int kind;
    /**
     * Role-specific slots whose types depend on the constructor, for example a lock object and a
     * tracker, or a transport and its subchannel.
     */
    public Object first, second;
    /**
     * Role-specific switch: depending on kind it marks initialised, already reported, draining,
     * registered, or shut down.
     */
    public boolean flag;

    /**
     * Kinds 6 and 18 put a fresh lock object in first; 8 puts the background executor in second;
     * 11 starts with an empty list and bw.b; any other kind builds the focus-transaction buffers
     * used by invokeAll and commitNodes.
     */
    public DispatchTask(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.first = new Object();
                this.second = null;
                this.flag = false;
                return;
            case 8:
                this.second = AdExecutors.background;
                return;
            case 11:
                this.first = new ArrayList();
                this.second = bw.b;
                this.flag = false;
                return;
            case 18:
                this.first = new Object();
                return;
            default:
                long[] metadata = androidx.collection.ScatterMapKt.EmptyGroup;
                this.first = new androidx.collection.J_2();
                // These sixteen action slots back the pending vector that invokeAll runs and
                // commitNodes hands to i().
                Action[] actions = new Action[16];
                this.second = new androidx.compose.runtime.collection.d_2(actions);
                return;
        }
    }

    /**
     * Error-reporting role: first supplies the name used in the message, second receives the
     * failure, and flag stops a second report.
     */
    public DispatchTask(El source, pc listener) {
        this.kind = 9;
        this.first = source;
        this.second = listener;
        this.flag = false;
    }

    /**
     * The arguments come crosswise: second is given before first.
     */
    public DispatchTask(Object second, int kind, Object first, boolean flag) {
        // splitterOn uses this form with kind 12, putting the split strategy in second and a
        // matcher in first.
        this.kind = kind;
        this.second = second;
        this.flag = flag;
        this.first = first;
    }

    /**
     * Completion-callback role: c and i report the Pp to the Tp, and flag asks them to also call
     * tp.h().
     */
    public DispatchTask(Tp tp, Pp pp, boolean flag) {
        this.kind = 10;
        this.first = tp;
        this.second = pp;
        this.flag = flag;
    }

    /**
     * Only kind is set; first and second stay null and flag false, so any method that synchronizes
     * on first throws NullPointerException until first is assigned.
     */
    public DispatchTask(int kind, boolean marker) {
        this.kind = kind;
    }

    /**
     * For kind 8 the constructor stores the background executor and at once submits a cu task
     * holding this instance and the context, so that task can run while construction is ending;
     * other kinds just get a lock object in second.
     */
    public DispatchTask(Context context, int kind) {
        this.kind = kind;
        if (kind != 8) {
            this.second = new Object();
            return;
        }
        Executor executor = AdExecutors.background;
        this.second = executor;
        executor.execute(new cu(7, this, context));
    }

    public DispatchTask(Context context, Handler handler, com.google.android.exoplayer2.B_2 listener) {
        this.kind = 3;
        // The application context is kept instead of the given one, so the receiver that
        // unregister later removes through it is not bound to an activity's lifetime.
        this.first = context.getApplicationContext();
        com.google.android.exoplayer2.a_2 receiver = new com.google.android.exoplayer2.a_2(this, handler, listener);
        this.second = receiver;
    }

    /**
     * gRPC transport-listener role: second is the owning subchannel, first the transport, and flag
     * records that shutdown was reported (set in o, checked in p).
     */
    public DispatchTask(o0_2 subchannel, k0 transport) {
        this.kind = 16;
        this.second = subchannel;
        this.flag = false;
        this.first = transport;
    }

    /**
     * Copies three values out of source; source.A() is called, but its result is not stored.
     */
    public DispatchTask(d3_2 source) {
        this.kind = 5;
        this.first = source.B();
        this.flag = source.E();
        this.second = source.z();
        source.A();
    }

    /**
     * Same kind 5 as the d3_2 constructor, with the string as first, flag false and j3_2.z() as
     * second.
     */
    public DispatchTask(String str) {
        this.kind = 5;
        this.first = str;
        this.flag = false;
        this.second = j3_2.z();
        int i = l3_2.zza;
    }

    /**
     * Pointer role: hasPointer reads the primary list of the MultiHandler held in second.
     */
    public DispatchTask(androidx.collection.s_2 owner, MultiHandler multiHandler) {
        this.kind = 2;
        this.first = owner;
        this.second = multiHandler;
    }

    /**
     * Instance-creator role for constructorFor: first maps types to registered creators, flag
     * permits the Unsafe fallback, second is the access-filter list, and toString prints the map.
     */
    public DispatchTask(Map map, boolean flag, List list) {
        this.kind = 13;
        this.first = map;
        this.flag = flag;
        this.second = list;
    }

    /**
     * Kind 17 keeps only the given object; second stays null and flag false.
     */
    public DispatchTask(Object obj) {
        this.kind = 17;
        this.first = obj;
    }

    /**
     * Clears the J_2 set in first, resets flag, calls the queued Actions in insertion order, then
     * calls i() on the vector. The count is read once before the loop, so only the entries present
     * at the start are invoked.
     */
    public static final void invokeAll(DispatchTask task) {
        ((androidx.collection.J_2) task.first).c();
        task.flag = false;
        androidx.compose.runtime.collection.d_2 pending = (androidx.compose.runtime.collection.d_2) task.second;
        int count = pending.c;
        if (count > 0) {
            Object[] entries = pending.a;
            int index = 0;
            do {
                ((Action) entries[index]).invoke();
                index++;
            } while (index < count);
        }
        pending.i();
    }

    /**
     * For each focus node collected in first, looks up the state recorded for it in the
     * transaction map reached through a_2.J(node).c and writes it into node.c. A node with no
     * recorded state ends in Failures.throwIllegalState. Unlike invokeAll, the pending actions are
     * not run; the vector in second only gets i().
     */
    public static final void commitNodes(DispatchTask task) {
        androidx.collection.J_2 nodes = (androidx.collection.J_2) task.first;
        Object[] keys = nodes.b;
        long[] metadata = nodes.a;
        // Groups 0 through metadata.length - 2 are visited and the last word is left out; with 3
        // words, length is 1 and groups 0 and 1 are scanned.
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            // Walks each metadata group; a byte below 0x80 marks an occupied slot.
            while (true) {
                long group = metadata[i];
                // The constant sets the top bit of all eight bytes. A byte contributes that bit
                // only when its top bit is set and its lowest bit is clear, so the result equals
                // the constant only when no byte can be an occupied slot, and such groups are
                // skipped.
                if (((((~group) << 7) & group) & -9187201950435737472L) != -9187201950435737472L) {
                    int i2 = 8;
                    // i3 is 8 for every group before the last and 7 for the last, because (~(i -
                    // length)) >>> 31 is 1 only when i == length; with length 1, i = 0 gives 8 and
                    // i = 1 gives 7.
                    int i3 = 8 - ((~(i - length)) >>> 31);
                    int i4 = 0;
                    while (i4 < i3) {
                        if ((255 & group) < 128) {
                            // The slot index is the group number times eight plus the byte
                            // position within the group.
                            androidx.compose.ui.focus.y_2 node = (androidx.compose.ui.focus.y_2) keys[(i << 3) + i4];
                            node.getClass();
                            FocusStateImpl state = (FocusStateImpl) ((androidx.collection.J_2) androidx.compose.ui.focus.a_2.J(node).c).b(node);
                            if (state == null) {
                                Failures.throwIllegalState("committing a node that was not updated in the current transaction");
                                throw null;
                            }
                            node.c = state;
                        }
                        group >>= i2;
                        i4++;
                        i2 = 8;
                    }
                    // A shortened group is always the final one, so the scan ends after it.
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        // The set is cleared only after every node has been committed; if a state is missing, the
        // set and flag are left as they were.
        nodes.c();
        task.flag = false;
        ((androidx.compose.runtime.collection.d_2) task.second).i();
    }

    /**
     * Builds a new ordered set using query.b() and adds each document value from the map that
     * query.e accepts. insert's return value replaces result each time. An empty map gives an
     * empty set.
     */
    public static OrderedSet collectMatching(com.google.firebase.firestore.core.r query, OrderedMap documents) {
        OrderedSet result = new OrderedSet(Collections.emptyList(), query.b());
        Iterator iterator = documents.iterator();
        while (iterator.hasNext()) {
            com.google.firebase.firestore.model.k_2 document = (com.google.firebase.firestore.model.k_2) ((Map.Entry) iterator.next()).getValue();
            if (query.e(document)) {
                result = result.insert(document);
            }
        }
        return result;
    }

    /**
     * Returns a message for interfaces and abstract classes, and null for any other class. An
     * interface's modifiers also include ABSTRACT, so the interface test must come first to get
     * the interface wording.
     */
    public static String describeNonInstantiable(Class type) {
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(type.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ".concat(type.getName());
        }
        return null;
    }

    /**
     * Builds a kind 12 splitter: second holds an IndexedDelegate around a matcher for exactly the
     * separator, first holds CharMatcher.none(), and flag is false.
     */
    public static DispatchTask splitterOn(char separator) {
        com.google.common.base.CharMatcher matcher = com.google.common.base.CharMatcher.is(separator);
        return new DispatchTask(new IndexedDelegate(matcher, 24), 12, com.google.common.base.CharMatcher.none(), false);
    }

    /**
     * Under the lock object in second, calls h() on the client in first and nulls the slot, so
     * later calls find null and do nothing. Binder.flushPendingCommands then pushes this thread's
     * queued binder commands.
     */
    public static void disconnect(DispatchTask task) {
        synchronized (task.second) {
            com.google.android.gms.common.internal.e_2 client = (p5) task.first;
            if (client != null) {
                client.h();
                task.first = null;
                Binder.flushPendingCommands();
                return;
            }
        }
    }

    /**
     * Starts from the map that first's M returns for the query and offset, then inserts each
     * document of the set keyed by document.a. The loop tests hasNext on the iterator's source but
     * takes each element from entries.next().
     */
    public OrderedMap applyChanges(OrderedSet documents, com.google.firebase.firestore.core.r query, com.google.firebase.firestore.model.b_2 offset) {
        OrderedMap m = ((com.google.common.reflect.x_2) this.first).M(query, offset, null);
        Iterator it = documents.iterator();
        while (true) {
            EntryIterator entries = (EntryIterator) it;
            if (!((Iterator) entries.source).hasNext()) {
                return m;
            }
            com.google.firebase.firestore.model.k_2 document = (com.google.firebase.firestore.model.k_2) entries.next();
            m = m.insert(document.a, document);
        }
    }

    /**
     * Success callback: marks pp with h(true), hands it to tp.a, and calls tp.h() only when flag
     * was set at construction.
     */
    @Override
    public void c(Object obj) {
        Pp pp = (Pp) this.second;
        pp.h(true);
        Tp tp = (Tp) this.first;
        tp.a(pp);
        if (this.flag) {
            tp.h();
        }
    }

    /**
     * Failure path runs only when pp.c() is true: it stores the throwable, marks h(false) and
     * reports as c does. When pp.c() is false the error is not recorded.
     */
    @Override
    public void i(Throwable e) {
        Pp pp = (Pp) this.second;
        if (pp.c()) {
            pp.f(e);
            pp.h(false);
            Tp tp = (Tp) this.first;
            tp.a(pp);
            if (this.flag) {
                tp.h();
            }
        }
    }

    /**
     * Linear search of the primary list for the first entry whose id matches through m_2.a.
     * Returns that entry's h, or false when no entry matches or the list is empty.
     */
    public boolean hasPointer(long pointerId) {
        int size = ((ArrayList) ((MultiHandler) this.second).primary).size();
        androidx.compose.ui.input.pointer.p_2 found = null;
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            androidx.compose.ui.input.pointer.p_2 candidate = (androidx.compose.ui.input.pointer.p_2) ((ArrayList) ((MultiHandler) this.second).primary).get(i);
            if (androidx.compose.ui.input.pointer.m_2.a(candidate.a, pointerId)) {
                found = candidate;
                break;
            }
            i++;
        }
        return found != null && found.h;
    }

    /**
     * Chooses how to create instances of typeRef, trying in order: EnumSet and EnumMap creators,
     * the no-args constructor, a default collection or map implementation, then Unsafe when flag
     * permits. Each step runs only when the earlier steps produced nothing. Problems found here
     * are returned as creator objects built from a message rather than thrown.
     */
    public com.google.gson.internal.i_2 constructorFor(TypeRef typeRef) {
        Map creators = (Map) this.first;
        Type type = typeRef.type;
        if (creators.get(type) != null) {
            throw new ClassCastException();
        }
        Class rawType = typeRef.rawType;
        if (creators.get(rawType) != null) {
            throw new ClassCastException();
        }
        com.google.gson.internal.i_2 special;
        // EnumSet subclasses match through isAssignableFrom, while EnumMap matches only by exact
        // class.
        if (EnumSet.class.isAssignableFrom(rawType)) {
            special = new TypedFactory(type, 25);
        } else if (rawType == EnumMap.class) {
            special = new IndexedDelegate(type, 26);
        } else {
            special = null;
        }
        if (special != null) {
            return special;
        }
        // The filter result computed from the list in second governs both reflective constructor
        // access and the final Unsafe step.
        ReflectionAccessFilter.FilterResult filterResult = com.google.gson.internal.a_2.e((List) this.second);
        com.google.gson.internal.i_2 noArgs = null;
        // Abstract types skip the constructor lookup, and a missing no-args constructor yields
        // null rather than an exception.
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            Constructor constructor;
            try {
                constructor = rawType.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                constructor = null;
            }
            if (constructor != null) {
                ReflectionAccessFilter.FilterResult allow = ReflectionAccessFilter.FilterResult.ALLOW;
                // Access is refused when the filter is not ALLOW and either canAccess fails, or
                // the filter is BLOCK_ALL and the constructor is not public. For example, a public
                // constructor under BLOCK_ALL passes only when canAccess also allows it.
                if (filterResult != allow && (!com.google.gson.internal.ReflectionAccessFilterHelper.canAccess(constructor, null)
                        || filterResult == ReflectionAccessFilter.FilterResult.BLOCK_ALL
                        && !Modifier.isPublic(constructor.getModifiers()))) {
                    String message = OutlinedHelpers.surround(rawType, "Unable to invoke no-args constructor of ",
                            "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter.");
                    noArgs = new MessageAction(message, 4);
                } else {
                    String failure = null;
                    // setAccessible is attempted only under ALLOW; a stricter filter that let the
                    // constructor through uses it with its existing access.
                    if (filterResult == allow) {
                        RecordAccess access = ReflectionSupport.helper;
                        try {
                            constructor.setAccessible(true);
                        } catch (Exception e) {
                            failure = "Failed making constructor '" + ReflectionSupport.describe(constructor)
                                    + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                                    + e.getMessage();
                        }
                    }
                    // A setAccessible failure becomes a creator carrying the message; otherwise
                    // ConstructorTask wraps the constructor.
                    if (failure != null) {
                        noArgs = new TextAction(failure, 2);
                    } else {
                        noArgs = new ConstructorTask(constructor, 23);
                    }
                }
            }
        }
        if (noArgs != null) {
            return noArgs;
        }
        com.google.gson.internal.i_2 defaultImpl = null;
        // Defaults are checked from the narrowest interface outward: SortedSet before Set before
        // Queue, and for maps ConcurrentNavigableMap before ConcurrentMap before SortedMap. A
        // narrower interface would also pass the wider check.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                defaultImpl = new com.google.android.gms.measurement.internal.w_2(2);
            } else if (Set.class.isAssignableFrom(rawType)) {
                defaultImpl = new com.google.android.gms.measurement.internal.x_2(2);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                defaultImpl = new com.google.android.gms.measurement.internal.y_2(2);
            } else {
                defaultImpl = new com.google.android.gms.measurement.internal.w_2(3);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                defaultImpl = new com.google.android.gms.measurement.internal.x_2(3);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                defaultImpl = new com.google.android.gms.measurement.internal.y_2(3);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                defaultImpl = new com.google.android.gms.measurement.internal.w_2(4);
            } else if (type instanceof ParameterizedType
                    && !String.class.isAssignableFrom(new TypeRef<>(((ParameterizedType) type).getActualTypeArguments()[0]).rawType)) {
                // A parameterized map whose key type is not a String subtype lands here; for
                // example, Map<Integer, X> takes x_2(4), while Map<String, X> or a raw Map takes
                // y_2(4).
                defaultImpl = new com.google.android.gms.measurement.internal.x_2(4);
            } else {
                defaultImpl = new com.google.android.gms.measurement.internal.y_2(4);
            }
        }
        if (defaultImpl != null) {
            return defaultImpl;
        }
        // Reached only when no creator has been found; interfaces and abstract classes stop here
        // with a message.
        String problem = describeNonInstantiable(rawType);
        if (problem != null) {
            return new TextAction(problem, 1);
        }
        // Unsafe allocation is used only under ALLOW and only when flag is set; otherwise the
        // returned creator names the setting that blocked it.
        if (filterResult == ReflectionAccessFilter.FilterResult.ALLOW) {
            if (this.flag) {
                return new IndexedDelegate(rawType, 25);
            }
            String message = OutlinedHelpers.surround(rawType, "Unable to create instance of ",
                    "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.");
            return new MessageAction(message, 3);
        }
        String message = OutlinedHelpers.surround(rawType, "Unable to create instance of ",
                "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection.");
        return new ReportAction(message, false);
    }

    /**
     * Runs once per instance under the lock in first. It resolves an Application from the context,
     * falling back to the context itself when getApplicationContext returns null, creates the
     * tracker if needed, and registers it for activity lifecycle callbacks. With no Application it
     * logs and returns with flag still false, so a later call can try again.
     */
    public void init(Context context) {
        synchronized (this.first) {
            if (!this.flag) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                Application application = null;
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                }
                if (application == null) {
                    AdLog.log("Can not cast Context to Application");
                    return;
                }
                if (((S4_2) this.second) == null) {
                    this.second = new S4_2();
                }
                S4_2 tracker = (S4_2) this.second;
                // tracker.j keeps one tracker from being registered twice, including a tracker
                // that addListener created earlier.
                if (!tracker.j) {
                    application.registerActivityLifecycleCallbacks(tracker);
                    if (context instanceof Activity) {
                        tracker.a((Activity) context);
                    }
                    tracker.b = application;
                    y6 setting = B6.c1;
                    tracker.k = (Long) AdConfig.instance.flags.get(setting);
                    tracker.j = true;
                }
                this.flag = true;
            }
        }
    }

    /**
     * When flag is set, first is treated as a local file path and loaded straight into the image
     * view, and success reports 200 to the callback if one exists. If flag is clear or the local
     * load fails, the image is fetched instead. Kind 14 requests s0_2.d through
     * ImageRequests.load; any other kind schedules an ImageFetchTask for first on a pool.
     */
    @Override
    public void onRun() {
        switch (this.kind) {
            case 14:
                if (this.flag && ImageFiles.loadInto("file://" + ((String) this.first), (ImageView) ((s0_2) this.second).e)) {
                    AdLoadCallback adLoadCallback = (AdLoadCallback) ((s0_2) this.second).f;
                    if (adLoadCallback != null) {
                        adLoadCallback.onResult(200, null);
                        return;
                    }
                    return;
                }
                String str2 = (String) ((s0_2) this.second).d;
                AdsProtocolBean adsProtocolBean = (AdsDTO) ((s0_2) this.second).c;
                // A null ad counts as not offline.
                boolean offline = adsProtocolBean == null ? false : adsProtocolBean.isOfflineAd();
                ImageRequests.load(1, ((s0_2) this.second).b, 1, new com.cloud.hisavana.sdk.ImageViewDownloadCallback((AdLoadCallback) ((s0_2) this.second).f, (ImageView) ((s0_2) this.second).e, 7), str2, offline, false, false);
                com.cloud.hisavana.sdk.AdSdkLogger.getInstance().d(3, "ssp", "loadImageView,ssp");
                return;
            default:
                if (!this.flag || !ImageFiles.loadInto(androidx.privacysandbox.ads.adservices.java.internal.a_2.m("file://", (String) this.first), (ImageView) ((ImageBinding) this.second).imageView)) {
                    ImageBinding binding = (ImageBinding) this.second;
                    AdLoadCallback adLoadCallback2 = (AdLoadCallback) binding.callback;
                    ImageView imageView = (ImageView) binding.imageView;
                    // Without an image view nothing is fetched, and the callback is not told.
                    if (imageView != null) {
                        com.transsion.core.pool.e_2.M().E(new ImageFetchTask((String) this.first, adLoadCallback2, imageView));
                        return;
                    }
                    return;
                }
                AdLoadCallback adLoadCallback3 = (AdLoadCallback) ((ImageBinding) this.second).callback;
                if (adLoadCallback3 != null) {
                    adLoadCallback3.onResult(200, null);
                    return;
                }
                return;
        }
    }

    /**
     * Transport-terminated callback. It checks flag through B_2.t with a message requiring
     * transportShutdown first, logs, removes the transport's entry from subchannel.g.c by its id,
     * and queues a DispatchRunnable with false on the subchannel's synchronization context. The
     * m0_2 task is queued only when subchannel.j is empty.
     */
    public void p() {
        com.google.common.base.B_2.t("transportShutdown() must be called before transportTerminated().", this.flag);
        o0_2 subchannel = (o0_2) this.second;
        V_2 transport = (k0) this.first;
        subchannel.i.l(ChannelLogger.ChannelLogLevel.INFO, "{0} Terminated", new Object[]{transport.d()});
        io.grpc.C_2 removed = (io.grpc.C_2) subchannel.g.c.remove(Long.valueOf(transport.d().c));
        SynchronizationContext executor = subchannel.k;
        executor.execute(new DispatchRunnable(subchannel, 2, transport, false));
        Iterator it = subchannel.j.iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                transport.getAttributes();
                throw null;
            }
            throw new ClassCastException();
        } else {
            executor.execute(new m0_2(this, 1));
        }
    }

    /**
     * Reads the tracker's activity under the lock in first and returns it after releasing the
     * lock; returns null before any tracker exists.
     */
    public Activity getActivity() {
        Activity activity;
        synchronized (this.first) {
            S4_2 tracker = (S4_2) this.second;
            if (tracker == null) {
                return null;
            }
            activity = tracker.a;
        }
        return activity;
    }

    /**
     * Reports at most one error per instance: flag is set before sending, so later codes are
     * ignored. Code 3, for example, yields a message ending ", code: 3" after first's a.
     */
    public void reportError(int code) {
        synchronized (this) {
            if (!this.flag) {
                this.flag = true;
                String message = "Error from: " + ((El) this.first).a + ", code: " + code;
                // sendError also locks this instance; Java monitors are reentrant, so the nested
                // call does not block.
                sendError(new zze(code, message, "undefined", null, null));
            }
        }
    }

    /**
     * Unregisters the receiver in second from the application context only while flag is set, then
     * clears flag, so repeated calls do nothing.
     */
    public void unregister() {
        if (this.flag) {
            ((Context) this.first).unregisterReceiver((com.google.android.exoplayer2.a_2) this.second);
            this.flag = false;
        }
    }

    /**
     * Stores the future under the lock in first only while flag is clear; once flag is set, later
     * futures are not stored.
     */
    public void setFuture(ScheduledFuture future) {
        synchronized (this.first) {
            if (!this.flag) {
                this.second = future;
            }
        }
    }

    /**
     * Appends under the lock in first, creating the deque on first use; handlers added while drain
     * is running are picked up by that same drain loop.
     */
    public void enqueue(CompletionHandler handler) {
        synchronized (this.first) {
            if (((ArrayDeque) this.second) == null) {
                this.second = new ArrayDeque();
            }
            ((ArrayDeque) this.second).add(handler);
        }
    }

    /**
     * Delivers result to the queued handlers one at a time, calling each outside the lock so other
     * threads can enqueue meanwhile. flag marks a drain in progress: a concurrent or re-entrant
     * call returns at once and its result is not delivered. If nothing was ever enqueued, the
     * deque is null and nothing happens. The running loop polls until the deque is empty, then
     * clears flag under the same lock as the final poll.
     */
    public void drain(WorkResult result) {
        CompletionHandler handler;
        synchronized (this.first) {
            if (((ArrayDeque) this.second) == null || this.flag) {
                return;
            }
            this.flag = true;
        }
        while (true) {
            synchronized (this.first) {
                handler = (CompletionHandler) ((ArrayDeque) this.second).poll();
                if (handler == null) {
                    this.flag = false;
                    return;
                }
            }
            handler.onComplete(result);
        }
    }

    /**
     * Kind 13 prints the creator map; every other kind falls back to Object's class-and-hash form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 13:
                return ((Map) this.first).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Creates the tracker lazily under the lock in first, as init does, but does not register it.
     * The listener list is updated under the tracker's own lock c, so the lock order is first,
     * then tracker.c.
     */
    public void addListener(T4_2 listener) {
        synchronized (this.first) {
            if (((S4_2) this.second) == null) {
                this.second = new S4_2();
            }
            S4_2 tracker = (S4_2) this.second;
            synchronized (tracker.c) {
                tracker.f.add(listener);
            }
        }
    }

    /**
     * Wraps the error in zzeda with 3 when the u5 config flag is true and 1 otherwise, then passes
     * it to the pc listener in second.
     */
    public synchronized void sendError(zze error) {
        y6 setting = B6.u5;
        int i = true != ((Boolean) AdConfig.instance.flags.get(setting)).booleanValue() ? 1 : 3;
        zzeda failure = new zzeda(i, error);
        ((pc) this.second).c(failure);
    }

    /**
     * getClass rejects a null input with NullPointerException. Every piece yielded by the C_2
     * iterator, built from the strategy in second, this splitter and the input, is collected into
     * a read-only list.
     */
    public List splitToList(CharSequence charSequence) {
        charSequence.getClass();
        IndexedDelegate strategy = (IndexedDelegate) this.second;
        com.google.common.base.b_2 parts = new com.google.common.base.C_2(strategy, this, charSequence);
        ArrayList arrayList = new ArrayList();
        while (parts.hasNext()) {
            arrayList.add((String) parts.next());
        }
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * Queues a DispatchRunnable carrying the given boolean on the subchannel's synchronization
     * context instead of running it on the caller's thread.
     */
    public void n(boolean z) {
        k0 transport = (k0) this.first;
        o0_2 subchannel = (o0_2) this.second;
        DispatchRunnable task = new DispatchRunnable(subchannel, 2, transport, z);
        subchannel.k.execute(task);
    }

    /**
     * Logs the shutdown status, sets flag so p's check passes later, then queues a G0_2 task
     * carrying this instance and the status on the synchronization context.
     */
    public void o(g0_2 status) {
        o0_2 subchannel = (o0_2) this.second;
        subchannel.i.l(ChannelLogger.ChannelLogLevel.INFO, "{0} SHUTDOWN with {1}", ((k0) this.first).d(), o0_2.i(status));
        this.flag = true;
        G0_2 task = new G0_2(17, this, status);
        subchannel.k.execute(task);
    }
}
