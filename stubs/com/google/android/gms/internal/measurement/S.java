// Stand-in for the measurement SDK's result receiver of the app instance id or of bundled event bytes.
package com.google.android.gms.internal.measurement;

public interface S {
    void a(String appInstanceId);

    /** Takes bundled event bytes; a receiver that waits only for the id has no use for them. */
    default void b(byte[] bundle) {
    }
}
