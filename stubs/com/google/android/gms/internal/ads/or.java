// Stand-in for a Google Mobile Ads internal (not served): a source of signals as a future.
package com.google.android.gms.internal.ads;

public interface or {
    com.google.common.util.concurrent.z_2 zza();
}
