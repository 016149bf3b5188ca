// Stand-in for a Firebase measurement internal (analytics service, not served): a consent value.
package com.google.android.gms.measurement.internal;

public enum zzjh {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
