// Stand-in for a Hisavana HTTP response handler: keeps the last response.
package callbacks;

public class ResponseHandler {
    public final int kind;
    public int code;
    public String body;
    public Exception error;

    public ResponseHandler(int kind) {
        this.kind = kind;
    }

    public void onResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public void onFailure(Exception error) {
        this.error = error;
    }
}
