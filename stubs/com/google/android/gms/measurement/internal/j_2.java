// Stand-in for a Firebase measurement internal (analytics service, not served): work scheduled for later; c holds the pending delay.
package com.google.android.gms.measurement.internal;

public abstract class j_2 {
    public volatile long c;

    public abstract void c();
}
