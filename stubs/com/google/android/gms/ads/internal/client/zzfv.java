// Stand-in for Google Mobile Ads' request configuration parcel (public API not served).
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzfv implements Parcelable {
    public static final Creator<zzfv> CREATOR = new Creator<zzfv>() {
        @Override
        public zzfv createFromParcel(Parcel parcel) {
            return new zzfv();
        }

        @Override
        public zzfv[] newArray(int size) {
            return new zzfv[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
