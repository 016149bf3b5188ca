// Stand-in for the measurement SDK's shortened counter.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public final class U1_2 {
    public static final AtomicInteger i = new AtomicInteger();
}
