// Stand-in for a renamed no-argument function type (Kotlin's Function0 under another name).
package callbacks;

public interface Action {
    Object invoke();
}
