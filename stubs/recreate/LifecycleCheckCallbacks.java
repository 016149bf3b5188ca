// Stand-in for androidx.core's ActivityRecreator callbacks (package-private there): remembers the activity seen.
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Records only created activities, whereas androidx.core's callbacks follow the recreated
 * activity's start, pause and destroy.
 */
public class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
