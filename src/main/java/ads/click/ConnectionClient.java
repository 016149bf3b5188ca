/*
 * Passes the service id, context, looper and both listener objects unchanged to the e_2 superclass
 * constructor, adding no behaviour of its own.
 */
package ads.click;

import android.content.Context;
import android.os.Looper;

public abstract class ConnectionClient extends com.google.android.gms.common.internal.e_2 {
    public ConnectionClient(int baseService, Context context, Looper looper, com.google.android.gms.common.internal.b_2 callbacks, com.google.android.gms.common.internal.c_2 failures) {
        super(baseService, context, looper, callbacks, failures);
    }
}
