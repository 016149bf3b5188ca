// Stand-in for the Hisavana transport (not served): the failure and the waiting callbacks.
package com.cloud.hisavana.protocol.okhttptransport;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public class OkHttpTransport {
    public final ConcurrentLinkedQueue waitingCallbacks = new ConcurrentLinkedQueue();
    public final AtomicReference failure = new AtomicReference();
}
