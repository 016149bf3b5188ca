// Stand-in for a Play services internal (connection-failed listener of a client; not served under this name).
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public interface c_2 {
    void N(ConnectionResult result);
}
