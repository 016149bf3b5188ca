// Stand-in for ExoPlayer RTSP's period callbacks under this tree's name: kind 0 ends the tracks, 1 notes a format.
package rtsp;

public final class PeriodRunnable implements Runnable {
    public final RtspPeriod period;
    public final int kind;

    public PeriodRunnable(RtspPeriod period, int kind) {
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {
        period.events.add(kind);
    }
}
