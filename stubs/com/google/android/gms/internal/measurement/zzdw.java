// Stand-in for a Firebase measurement internal (analytics service, not served): its start parameters from the app.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class zzdw {
    public Bundle zzg;
    public String zze;
}
