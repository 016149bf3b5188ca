// Stand-in for a WorkManager internal (not served under this name): a controller told of its constraint's state.
package constraints;

public class ConstraintController {
    public interface Listener {
        void onConstraintChanged(Object state);
    }

    public Object currentValue;
    public Listener listener;

    public void notifyListener(Listener listener, Object state) {
        if (listener != null) {
            listener.onConstraintChanged(state);
        }
    }
}
