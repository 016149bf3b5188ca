// Stand-in for Google Mobile Ads' FullScreenContentCallback under a renamed name (ad service, not served).
package fullscreen;

import app.utils.AdShowError;

public abstract class FullScreenCallbackBase {
    public void onAdClicked() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdShowError error) {}

    public void onAdImpression() {}

    public void onAdShowedFullScreenContent() {}
}
