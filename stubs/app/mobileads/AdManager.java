// Stand-in for Google Mobile Ads' ad manager (renamed here): holds the local loader; as the Athena upload manager, hands an upload the data source of its holder.
package app.mobileads;

import android.content.Context;
import android.util.Log;

import app.runtime.TypedHolder;

public final class AdManager {
    public static AdManager instance;

    public Object loader;
    public final TypedHolder holder;

    public AdManager() {
        this.holder = null;
    }

    public AdManager(TypedHolder holder) {
        this.holder = holder;
    }

    public static void validateAdType(Context context, String adType) {
        Log.i("Ads", "Using " + adType + " fallback for " + context.getPackageName());
    }

    /** The data source that the upload of the events of the given time reads through. */
    public Object lookup(long timestamp) {
        return holder.getSource();
    }
}
