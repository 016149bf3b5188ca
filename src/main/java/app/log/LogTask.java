/*
 * Runs one logging action chosen by mode: mode 0 appends content to the file named by target, and
 * any other mode sends a page-open event built from target, content and label. All fields are
 * final, set once by the constructor and read only by run.
 */
package app.log;

import android.os.Bundle;

import events.EventBuilder;
import util.BundleFactory;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 日志任务：模式 0 时把内容追加写入文件，其它模式时上报网页打开状态
 */
public final class LogTask implements Runnable {
    /**
     * Only 0 selects the file append; every other value, including negatives, falls to the default
     * event branch.
     */
    public final int mode;

    public final String target;

    public final String content;

    public final String label;

    public LogTask(String target, int mode, String content, String label) {
        this.mode = mode;
        this.target = target;
        this.content = content;
        this.label = label;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                BufferedWriter writer = null;
                try {
                    // The true flag appends to an existing file instead of truncating it. The text
                    // stays buffered until the close in the finally block flushes it.
                    writer = new BufferedWriter(new FileWriter(target, true));
                    writer.write(content);
                    android.util.Log.d(label, "log to " + target + " success!");
                } catch (IOException e) {
                    e.printStackTrace();
                    // Failures are logged but not rethrown, so run always returns normally.
                    android.util.Log.e(label, "log to " + target + " failed!");
                } finally {
                    // writer stays null if opening the file threw.
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            } default: {
                // This branch reuses the fields under other meanings: target becomes webId,
                // content becomes url, and label becomes targetUrl.
                Bundle bundle = BundleFactory.create(null);
                bundle.putString("webId", target);
                bundle.putString("url", content);
                bundle.putString("targetUrl", label);
                bundle.putString("pageStatus", "open");
                EventBuilder event = new EventBuilder("webPageState", 1814);
                event.putBundle(bundle);
                event.send();
                break;
            }
        }
    }
}
