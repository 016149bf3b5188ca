// Stand-in for the Hisavana SDK's file helper (not served): a file's text.
package com.cloud.hisavana.sdk.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileUtils {
    /** The UTF-8 text of the file, or "" when there is none to read. */
    public static String readFile(String path) throws IOException {
        File file = new File(path);
        if (path.isEmpty() || !file.isFile()) {
            return "";
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
