// Stand-in for the measurement SDK's job service callback.
package com.google.android.gms.measurement.internal;

import android.app.job.JobParameters;

public interface b1_2 {
    void b(JobParameters parameters);
}
