// Stand-in for a Play services internal (a client's connection progress callback; not served under this name).
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public interface d_2 {
    void f(ConnectionResult result);
}
