// Stand-in for the PolyGamma SDK's main-thread start (not served): creates and installs the core once.
package androidx.profileinstaller;

import android.content.Context;
import app.background.ExpressionEvaluator;
import app.background.OriginMobileCore;

public final class c_2 implements Runnable {
    public final Context context;
    public final int kind;

    public c_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (OriginMobileCore.instance == null) {
            OriginMobileCore.install(new OriginMobileCore(new ExpressionEvaluator(context.getApplicationContext())));
        }
    }
}
