// Stand-in for a Google Mobile Ads internal (not served): the receiver of collected signals.
package signals;

public interface SignalsCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String errorMessage);
}
