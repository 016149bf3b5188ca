// Stand-in for the PolyGamma SDK's sensor reader (not served): a listener that can be stopped.
package sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import java.util.concurrent.atomic.AtomicBoolean;

public class SensorListener implements SensorEventListener {
    public final SensorManager sensorManager;
    public final AtomicBoolean stopped = new AtomicBoolean();

    public SensorListener(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
