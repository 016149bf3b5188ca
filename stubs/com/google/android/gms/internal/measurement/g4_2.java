// Stand-in for a Firebase measurement internal (analytics service, not served): loads its feature flags (none here).
package com.google.android.gms.internal.measurement;

public class g4_2 {
    public static void a() {
    }
}
