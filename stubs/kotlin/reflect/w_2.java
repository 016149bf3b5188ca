// Stand-in for a shortened Kotlin helper class: packs two ints into a long; gzips and base64url-encodes a string.
package kotlin.reflect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public final class w_2 {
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
}
