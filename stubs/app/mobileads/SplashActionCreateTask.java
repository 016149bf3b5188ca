// Stand-in for Google Mobile Ads' offline-utils creation task (renamed here, not served): the tree's OfflineUtilsTask, run against the client factory.
package app.mobileads;

import android.content.Context;

import com.google.android.gms.internal.ads.w9;

public final class SplashActionCreateTask {
    public final AdCreator factory;
    public final OfflineUtilsTask task;

    public SplashActionCreateTask(AdCreator factory, Context context, w9 listener) {
        this.factory = factory;
        this.task = new OfflineUtilsTask(context, listener);
    }

    public Object create(Context context, boolean remoteOnly) {
        return task.run(factory);
    }
}
