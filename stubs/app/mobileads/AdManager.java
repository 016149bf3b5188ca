// Stand-in for Google Mobile Ads' ad manager (renamed here): holds the local loader.
package app.mobileads;

import android.content.Context;
import android.util.Log;

public final class AdManager {
    public Object loader;

    public static void validateAdType(Context context, String adType) {
        Log.i("Ads", "Using " + adType + " fallback for " + context.getPackageName());
    }
}
