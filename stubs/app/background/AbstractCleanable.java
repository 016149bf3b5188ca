// Stand-in for the PolyGamma SDK's module base (not served): attached to a context, released on unload.
package app.background;

import android.content.Context;

public abstract class AbstractCleanable {
    public abstract void attach(Context context);

    public abstract void release();
}
