// Stand-in for the Hisavana SDK's one-value function (not served).
package function;

public interface ResultCallback<T, R> {
    R invoke(T value);
}
