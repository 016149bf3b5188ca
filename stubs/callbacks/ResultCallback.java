// Stand-in for a renamed one-argument function type (Kotlin's Function1 under another name).
package callbacks;

public interface ResultCallback {
    Object invoke(Object value);
}
