// Stand-in for an SDK result callback.
package results;

public interface ResultCallback {
    void onResult(Object result);
}
