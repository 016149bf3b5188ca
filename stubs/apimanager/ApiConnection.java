// Stand-in for a Play services internal (not served under this name): the connection of one API, told of its failures.
package apimanager;

import com.google.android.gms.common.ConnectionResult;

public class ApiConnection {
    public ConnectionResult failure;

    public void onConnectionFailed(ConnectionResult result, Exception cause) {
        failure = result;
    }
}
