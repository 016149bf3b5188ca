package pl.droidsonroids.gif;

public final class c_2 extends h_2 {
    public final d_2 c;
    public final int b;

    /**
     * The frame index is passed with c.f to g.u when the task runs.
     */
    public c_2(d_2 gifDrawable, d_2 owner, int frameIndex) {
        super(owner);
        this.c = gifDrawable;
        this.b = frameIndex;
    }

    @Override
    public final void a() {
        this.c.g.u(this.c.f, this.b);
        // Posts message -1 for immediate delivery after the frame change.
        a.n.sendEmptyMessageAtTime(-1, 0);
    }
}
