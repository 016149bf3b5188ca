// Stand-in for an SDK load callback.
package loader;

public interface LoadCallback {
    void complete(Object result);
}
