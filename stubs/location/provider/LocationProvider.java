// Stand-in for the PolyGamma SDK's location source (not served): hands each enabled provider's last known fix on.
package location.provider;

import android.location.Location;
import android.location.LocationManager;
import androidx.core.util.Consumer;

public final class LocationProvider {
    public final LocationManager locationManager;
    public final Consumer<Location> consumer;

    public LocationProvider(LocationManager locationManager, Consumer<Location> consumer) {
        this.locationManager = locationManager;
        this.consumer = consumer;
    }

    public void queryLastKnownFixes() {
        for (String provider : locationManager.getProviders(true)) {
            Location fix = locationManager.getLastKnownLocation(provider);
            if (fix != null) {
                consumer.accept(fix);
            }
        }
    }
}
