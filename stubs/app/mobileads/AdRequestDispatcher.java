// Stand-in for a Google Mobile Ads internal task (ad services are not rebuilt): the adapter options it would read, of
// which there are none here.
package app.mobileads;

import java.util.concurrent.Callable;

public final class AdRequestDispatcher implements Callable<Object> {
    public final Object owner;
    public final int kind;

    public AdRequestDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
