// Stand-in for the Hisavana SDK's two-value callback (not served): a result and whether it was had.
package callback;

public interface ResultCallback2 {
    Object invoke(Object result, Object success);
}
