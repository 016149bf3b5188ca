// Stand-in for a Play services internal (not served under this name): the sign-in of one client.
package apimanager;

import com.google.android.gms.common.api.c_2;

import connection.ConnectionCallbacks;

import java.util.Set;

public class SignInCoordinator {
    public ConnectionCallbacks callbacks;
    public c_2 signInClient;
    public Set scopes;
}
