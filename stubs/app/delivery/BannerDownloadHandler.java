// Stand-in for Firestore's scheduler interface (renamed, not served): starts a scheduled job.
package app.delivery;

public interface BannerDownloadHandler {
    void start();
}
