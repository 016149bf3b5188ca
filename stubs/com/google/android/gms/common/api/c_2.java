// Stand-in for a Play services internal (not served under this name): an API client.
package com.google.android.gms.common.api;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface c_2 {
    /** Whether the client needs sign-in before it connects. */
    boolean m();

    /** Connects to the remote service with the account and scopes. */
    void c(IAccountAccessor accountAccessor, Set scopes);

    /** The scopes the client asks for. */
    Set a();

    void d(String reason);

    void disconnect();
}
