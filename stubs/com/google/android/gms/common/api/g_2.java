// Stand-in for a Play services internal (not served under this name): told that a connection failed.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface g_2 {
    void N(ConnectionResult result);
}
