// Stand-in for the Hisavana SDK's image load callback (not served): told the result code.
package callback;

public class AdLoadCallback {
    public void onResult(int code, Object data) {
    }
}
