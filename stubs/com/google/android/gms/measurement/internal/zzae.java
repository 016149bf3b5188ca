// Stand-in for a Firebase measurement internal (analytics service, not served): a conditional user property.
package com.google.android.gms.measurement.internal;

public class zzae {
    public static final class Value {
        public Object value;

        public Object zza() {
            return value;
        }
    }

    public String zza;
    public final Value zzc = new Value();
}
