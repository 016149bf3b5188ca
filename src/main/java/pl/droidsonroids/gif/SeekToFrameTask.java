package pl.droidsonroids.gif;

public final class SeekToFrameTask extends SafeRunnable {
    public final d_2 drawable;
    public final int frameIndex;

    /**
     * The frame index is passed with drawable.f to g.u when the task runs.
     */
    public SeekToFrameTask(d_2 gifDrawable, d_2 owner, int frameIndex) {
        super(owner);
        this.drawable = gifDrawable;
        this.frameIndex = frameIndex;
    }

    @Override
    public final void doWork() {
        // The seek uses drawable's handle, while the -1 message goes through gifDrawable, the
        // owner.
        this.drawable.g.u(this.drawable.f, this.frameIndex);
        // Posts message -1 for immediate delivery after the frame change.
        gifDrawable.n.sendEmptyMessageAtTime(-1, 0);
    }
}
