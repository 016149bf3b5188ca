// Stand-in for a shortened Kotlin helper class: the Hisavana SDK's request callback, a dp helper, packs two ints into a long, gzips and base64url-encodes a string.
package kotlin.reflect;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public abstract class w_2 {
    public static long a(int high, int low) {
        return ((long) high << 32) | (low & 0xffffffffL);
    }

    // URL-safe base64 of the gzipped UTF-8 bytes, so the result is also a valid file name.
    public static String u(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return com.google.common.io.BaseEncoding.base64Url().encode(bytes.toByteArray());
    }

    /** Pixels for the given dp on this device. */
    public static int x(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** The request succeeded. */
    public abstract void f();

    /** The request failed with code. */
    public abstract void g(int code, String url);
}
