// Stand-in for Google Mobile Ads' AdListener under renamed members (ad service, not served): every event is ignored unless overridden.
package app.utils;

public abstract class AdListenerBase {
    public void adLoaded() {}

    public void adClosed() {}

    public void adFailedToLoad(AdLoadError error) {}

    public void adOpened() {}

    public void adImpression() {}

    public void onAdClicked() {}
}
