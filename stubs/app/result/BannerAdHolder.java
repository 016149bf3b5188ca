// Stand-in for the Hisavana network check: whether the device has a connected network.
package app.result;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class BannerAdHolder {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
