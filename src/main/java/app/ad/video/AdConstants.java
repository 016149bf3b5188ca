package app.ad.video;

import app.delivery.TaskExecutor;

public abstract class AdConstants {
    public static final TaskExecutor executor = new TaskExecutor(28);
}
