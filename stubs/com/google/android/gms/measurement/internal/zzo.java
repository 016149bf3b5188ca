// Stand-in for a Firebase measurement internal (analytics service, not served): the app's metadata.
package com.google.android.gms.measurement.internal;

public class zzo {
    /** The app id and the app version. */
    public String zza;
    public String zzb;
}
