// Stand-in for the Hisavana SDK's rewarded-observer registry (not served): the observers by id, so the rewarded screen finds its ad's session.
package com.cloud.hisavana.sdk;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ObserverRegistry {
    public static final AtomicInteger idGenerator = new AtomicInteger();
    public static final ConcurrentHashMap<Integer, RewardObserver> observers = new ConcurrentHashMap<>();
}
