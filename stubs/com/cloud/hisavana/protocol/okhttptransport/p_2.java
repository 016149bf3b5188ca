// Stand-in for the Hisavana transport under a shortened name (not served): the failure and the waiting callbacks.
package com.cloud.hisavana.protocol.okhttptransport;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public class p_2 {
    public final ConcurrentLinkedQueue a = new ConcurrentLinkedQueue();
    public final AtomicReference c = new AtomicReference();
}
