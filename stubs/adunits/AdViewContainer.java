// Stand-in for a Google Mobile Ads mediation wrapper's view holder under a renamed name (ad service, not served): the ad view and its parent.
package adunits;

import android.view.View;
import android.view.ViewGroup;

public class AdViewContainer {
    public ViewGroup parentLayout;
    public View adView;
}
