// Stand-in for an ad SDK's load listener (not served): told that an ad loaded.
package adload;

public interface AdLoadListener {
    void onAdLoaded();
}
