// Stand-in for a Play services internal (connection callbacks of a client; not served under this name).
package com.google.android.gms.common.internal;

public interface b_2 {
}
