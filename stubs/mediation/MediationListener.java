// Stand-in for Google Mobile Ads' mediation ad listener under a renamed name (ad service, not served): the events an ad unit's holder hears.
package mediation;

public interface MediationListener {
    default void onAdLoaded() {}

    default void onAdFailedToLoad(int code, String message) {}

    default void onAdClicked() {}

    default void onAdClosed() {}

    default void onAdFailedToShow(int code, String message) {}

    default void onAdImpression() {}

    default void onAdOpened() {}
}
