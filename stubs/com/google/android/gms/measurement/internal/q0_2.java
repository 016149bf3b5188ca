// Stand-in for a Firebase measurement internal (analytics service, not served): what its components reach.
package com.google.android.gms.measurement.internal;

import android.content.Context;

import ads.frame.FrameProvider;
import task.TaskRunner;

public interface q0_2 {
    TaskRunner a();

    d0_2 d();

    Context zza();

    FrameProvider zzb();

    K_2 zzj();
}
