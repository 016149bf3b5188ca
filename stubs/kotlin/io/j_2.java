// Bridge for the Kotlin standard library's kotlin.io file helpers under a shortened name: hands on to kotlin.io.FilesKt.
package kotlin.io;

import java.io.File;

public final class j_2 {
    public static byte[] T(File file) {
        return FilesKt.readBytes(file);
    }
}
