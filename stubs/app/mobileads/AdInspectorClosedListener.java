// Stand-in for Google Mobile Ads' ad inspector closed listener (renamed here).
package app.mobileads;

import android.os.IInterface;

public interface AdInspectorClosedListener extends IInterface {
}
