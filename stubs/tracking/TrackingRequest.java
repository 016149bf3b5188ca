// Stand-in for Google Mobile Ads' tracking-URL ping (not served): one HTTP GET of the URL, off the calling thread.
package tracking;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class TrackingRequest {
    public final Context context;
    public final String userAgent;
    public final String url;

    public TrackingRequest(Context context, String userAgent, String url, Object extras) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
    }

    public void send() {
        new Thread(this::ping).start();
    }

    void ping() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (userAgent != null && !userAgent.isEmpty()) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            try (InputStream in = connection.getInputStream()) {
                Log.d("TrackingRequest", "Pinged " + url + ": " + connection.getResponseCode());
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.w("TrackingRequest", "Error while pinging URL: " + url, e);
        }
    }
}
