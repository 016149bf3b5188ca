// Stand-in for the Hisavana SDK's action callback (not served): work handed on to be run later.
package callback;

public interface Action {
    Object invoke();
}
