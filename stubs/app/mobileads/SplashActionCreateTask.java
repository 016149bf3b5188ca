// Stand-in for Google Mobile Ads' remote service creation (renamed here, not served): there is no service to create, so it gives null.
package app.mobileads;

import android.content.Context;

import com.google.android.gms.internal.ads.w9;

public final class SplashActionCreateTask extends AsyncAdTask {
    public final AdCreator factory;

    public SplashActionCreateTask(AdCreator factory, Context context, w9 listener) {
        this.factory = factory;
    }

    public Object create(Context context, boolean remoteOnly) {
        return run(factory);
    }

    @Override
    public Object getFallbackValue() {
        return null;
    }

    @Override
    public Object runWithRemote(AdCreator adCreator) {
        return null;
    }

    @Override
    public Object runLocal() {
        return null;
    }
}
