// Stand-in for a Firebase measurement internal (analytics service, not served): the Install Referrer client.
package com.google.android.gms.measurement.internal;

public class W_2 {
    public final g0_2 b;

    public W_2(g0_2 core) {
        b = core;
    }

    /** The last network response handed to it: code, error and body. */
    public int responseCode;
    public java.io.IOException error;
    public byte[] body;

    public void a(int code, java.io.IOException failure, byte[] response) {
        responseCode = code;
        error = failure;
        body = response;
    }

    public boolean c() {
        return false;
    }

    public boolean d() {
        return false;
    }
}
