// Stand-in for an ad load listener (renamed): told when the ad has loaded.
package adload;

public interface AdLoadListener {
    void onAdLoaded();

    void onSuccess();
}
