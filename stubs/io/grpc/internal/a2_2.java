// Stand-in for gRPC's SharedResourceHolder under a shortened name: its instances and destroyer.
package io.grpc.internal;

import java.util.IdentityHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class a2_2 {
    public final IdentityHashMap<Z1_2, Y1_2> a = new IdentityHashMap<>();
    public ScheduledExecutorService c = Executors.newSingleThreadScheduledExecutor();
}
