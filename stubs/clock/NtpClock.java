// Stand-in for ExoPlayer's SntpClient state (renamed): the time offset once initialized.
package clock;

public final class NtpClock {
    public static final Object lock = new Object();
    public static boolean initialized;
    public static long offsetMs;
}
