// Stand-in for the Hisavana SDK's shortened request callback and dp helper (not served).
package kotlin.reflect;

import android.content.res.Resources;

public abstract class w_2 {
    /** Pixels for the given dp on this device. */
    public static int x(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** The request succeeded. */
    public abstract void f();

    /** The request failed with code. */
    public abstract void g(int code, String url);
}
