// Stand-in for the Hisavana HTTP request: a GET of url whose reply goes to the listener. The
// setting "hisavana.api.host" (a system property) points every request at another host.
package http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import callbacks.ResponseHandler;

public class HttpRequest {
    public ResponseHandler listener;
    public String url;

    public void perform() {
        HttpURLConnection connection = null;
        try {
            URL target = new URL(url);
            String host = System.getProperty("hisavana.api.host");
            if (host != null) {
                target = new URL(host + target.getFile());
            }
            connection = (HttpURLConnection) target.openConnection();
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(15_000);
            int code = connection.getResponseCode();
            InputStream input = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (input != null) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = input.read(buffer)) > 0) {
                    body.write(buffer, 0, read);
                }
                input.close();
            }
            listener.onResponse(code, body.toString(StandardCharsets.UTF_8.name()));
        } catch (IOException e) {
            listener.onFailure(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
