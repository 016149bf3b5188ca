// Stand-in for an ad SDK's load listener (not served): told that an ad loaded, and that the load call succeeded.
package adload;

public interface AdLoadListener {
    void onAdLoaded();

    default void onSuccess() {
    }
}
