// Stand-in for ExoPlayer's DashMediaSource (renamed here): told when the time sync with the server ends.
package app.dash;

public class DashMediaSource {
    public boolean timeSyncFinished;
    public boolean timeSyncFailed;

    public void onTimeSyncFinished(boolean failed) {
        timeSyncFinished = true;
        timeSyncFailed = failed;
    }
}
