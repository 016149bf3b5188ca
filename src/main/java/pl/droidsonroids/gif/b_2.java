package pl.droidsonroids.gif;

/**
 * Calls start on the drawable, and is skipped by h_2 once the handle is released.
 */
public final class b_2 extends h_2 {
    public final d_2 b;

    public b_2(d_2 gifDrawable, d_2 owner) {
        super(owner);
        this.b = gifDrawable;
    }

    @Override
    public final void a() {
        if (this.b.g.q()) {
            this.b.start();
        }
    }
}
