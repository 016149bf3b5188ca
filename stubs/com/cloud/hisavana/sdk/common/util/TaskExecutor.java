// Stand-in for the Hisavana task helper: reads a cached text file, runs material tasks off the main thread.
package com.cloud.hisavana.sdk.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class TaskExecutor {
    private static final java.util.concurrent.ExecutorService worker = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** Runs an ad's material task off the main thread. */
    public static void execute(Runnable task, com.cloud.hisavana.sdk.data.bean.response.AdsDTO ad) {
        worker.execute(task);
    }

    /** The interactive form's material is the downloaded file itself: it goes to the listener. */
    public static void downloadInteractiveForm(com.cloud.hisavana.sdk.data.bean.response.AdsDTO ad, String path, loader.AdLoadCallback listener) {
        listener.onImageDownloaded(0, new com.cloud.hisavana.sdk.common.bean.AdImage(0, null, path));
    }

    /** The file's text, or null when it cannot be read. */
    public static String readText(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
