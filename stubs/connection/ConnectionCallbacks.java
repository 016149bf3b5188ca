// Stand-in for a Play services internal (not served under this name): the state of one client's connection and sign-in.
package connection;

import com.google.android.gms.common.ConnectionResult;

public class ConnectionCallbacks {
    public Object manager;
    public Object apiKey;
    public Object client;
    public boolean connected;
    public Object accountAccessor;
    public Object scopes;
    public ConnectionResult failure;

    public void onFailure(ConnectionResult result) {
        failure = result;
    }
}
