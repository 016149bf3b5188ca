// Stand-in for a Firebase measurement internal (analytics service, not served): a consent type.
package com.google.android.gms.measurement.internal;

public enum zzje$zza {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
