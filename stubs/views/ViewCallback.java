// Stand-in for the PolyGamma SDK's renderer-gone handler (not served): forgets the dead client.
package views;

import content.RenderGoneListener;

public final class ViewCallback implements RenderGoneListener {
    public final ViewManager manager;
    public final int kind;

    public ViewCallback(ViewManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void accept(Object client) {
        if (manager.ready == client) {
            manager.ready = null;
        }
    }
}
