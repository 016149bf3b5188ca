// Stand-in for a Google Mobile Ads internal (not served): click-tracking settings (enabled, URL templates).
package com.google.android.gms.internal.ads;

import java.util.List;

public class zzbus {
    public boolean zza;
    public List<String> zzb;

    public zzbus(boolean enabled, List<String> urlTemplates) {
        zza = enabled;
        zzb = urlTemplates;
    }
}
