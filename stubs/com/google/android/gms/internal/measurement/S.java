// Stand-in for the measurement SDK's result receiver of the app instance id.
package com.google.android.gms.internal.measurement;

public interface S {
    void a(String appInstanceId);
}
