// Stand-in for a renamed no-argument function type (Kotlin's Function0 under another name), the Hisavana SDK's action callback among others: work handed on to be run later.
package callback;

public interface Action {
    Object invoke();
}
