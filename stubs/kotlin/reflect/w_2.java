// Stand-in for a shortened Kotlin helper class: the Hisavana SDK's request callback, a dp helper, file listing and deleting, packs two ints into a long, gzips and base64url-encodes a string.
package kotlin.reflect;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public abstract class w_2 {
    /** Pixels for the given dp on this device. */
    public static int x(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** The request succeeded. */
    public abstract void f();

    /** The request failed with code. */
    public abstract void g(int code, String url);

    /** Adds the files under dir whose name holds part (all of them when part is null). */
    public static void j(String dir, String part, java.util.List<java.io.File> out) {
        java.io.File[] files = new java.io.File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (java.io.File file : files) {
            if (file.isDirectory()) {
                j(file.getPath(), part, out);
            } else if (part == null || file.getName().contains(part)) {
                out.add(file);
            }
        }
    }

    public static boolean q(java.io.File file) {
        return file.delete();
    }

    /** Deletes the folder and all it holds. */
    public static void i(String dir) throws IOException {
        java.io.File folder = new java.io.File(dir);
        java.io.File[] files = folder.listFiles();
        if (files != null) {
            for (java.io.File file : files) {
                if (file.isDirectory()) {
                    i(file.getPath());
                } else if (!file.delete()) {
                    throw new IOException("Cannot delete " + file);
                }
            }
        }
        if (folder.exists() && !folder.delete()) {
            throw new IOException("Cannot delete " + folder);
        }
    }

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
