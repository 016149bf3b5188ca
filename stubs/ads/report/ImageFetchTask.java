// Stand-in for the Hisavana SDK's image fetch task (not served): loads the url into the view.
package ads.report;

import android.widget.ImageView;

import callback.AdLoadCallback;

public final class ImageFetchTask implements Runnable {
    private final String url;
    private final AdLoadCallback callback;
    private final ImageView imageView;

    public ImageFetchTask(String url, AdLoadCallback callback, ImageView imageView) {
        this.url = url;
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        imageload.ImageRequests.load(1, imageView.getContext(), 1,
                new com.cloud.hisavana.sdk.ImageViewDownloadCallback(callback, imageView, 7), url, false, false, false);
    }
}
