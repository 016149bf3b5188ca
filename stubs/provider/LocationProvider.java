// Stand-in for the Hisavana SDK's location provider (not served): the last known location, when the app may read it.
package provider;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

public final class LocationProvider {
    public static double latitude;
    public static double longitude;
    public static long coordTime;

    public static void load() {
        Context context = com.google.firebase.b_2.t();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager == null ? null : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            coordTime = location.getTime();
        }
    }
}
