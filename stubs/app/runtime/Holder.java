// Stand-in for a renamed holder of a value and its listener.
package app.runtime;

public class Holder {
    public Object listener;
    public Object value;
}
