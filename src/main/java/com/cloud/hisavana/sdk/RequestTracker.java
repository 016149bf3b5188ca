/*
 * Holds a process-wide concurrent map and an atomic counter starting at zero, both reached through
 * static access.
 */
package com.cloud.hisavana.sdk;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class RequestTracker {
    public static final ConcurrentHashMap requestMap = new ConcurrentHashMap();
    public static final AtomicLong requestCounter = new AtomicLong(0L);
}
