package app.runtime;

import java.io.File;

/** One upload of a stored event file, for a time stamp and its app. */
public class UploadTask {
    public final long timestamp;
    public final File file;
    public final Object target;

    /**
     * All fields are final, so a task cannot be changed after construction.
     */
    public UploadTask(long timestamp, File file, Object target) {
        this.timestamp = timestamp;
        this.file = file;
        this.target = target;
    }
}
