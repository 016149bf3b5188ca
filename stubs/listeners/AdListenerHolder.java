// Stand-in for GMA's holder of the app event listener.
package listeners;

public class AdListenerHolder {
    public Object listener;
}
