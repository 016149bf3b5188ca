// Stand-in for gRPC's internal subchannel under a shortened name: i: its log, g.c: its transports by id,
// k: its synchronization context, j: its listeners, t: which transports are in use, and what its transports told it.
package io.grpc.internal;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.grpc.ChannelLogger;

public final class o0_2 {
    public final Log i = new Log();
    public final Transports g = new Transports();
    public final io.grpc.SynchronizationContext k = new io.grpc.SynchronizationContext((thread, error) -> {
        throw new IllegalStateException(error);
    });
    public final List<Object> j = new ArrayList<>();
    public final InUse t = new InUse();
    public io.grpc.g0_2 shutdownStatus;
    public final List<Object> terminated = new ArrayList<>();

    public static String i(io.grpc.g0_2 status) {
        return status.status.getCode() + (status.status.getDescription() == null ? "" : "(" + status.status.getDescription() + ")");
    }

    /** Which transports are in use. */
    public static final class InUse {
        public final Map<Object, Boolean> transports = new HashMap<>();

        public synchronized void r(k0 transport, boolean inUse) {
            // gRPC's in-use aggregator drops a released transport and signals the change; this
            // stub keeps false entries.
            transports.put(transport, inUse);
        }
    }

    public static final class Transports {
        public final Map<Long, Object> c = new ConcurrentHashMap<>();
    }

    public static final class Log {
        public final List<String> lines = new ArrayList<>();

        public void l(ChannelLogger.ChannelLogLevel level, String format, Object... args) {
            lines.add(level + " " + MessageFormat.format(format, args));
        }
    }
}
