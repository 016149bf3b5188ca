// Stand-in for the PolyGamma SDK's listener call (not served): kind 27 hands the installed core to a listener.
package app.delivery;

public final class KeyedTask implements Runnable {
    public final int kind;
    public final Object listener;
    public final Object value;

    public KeyedTask(int kind, Object listener, Object value) {
        this.kind = kind;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public void run() {
        ((androidx.core.util.Consumer<Object>) listener).accept(value);
    }
}
