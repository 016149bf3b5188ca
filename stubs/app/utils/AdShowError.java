// Stand-in for Google Mobile Ads' AdError under a renamed name (ad service, not served): a code and a message.
package app.utils;

public class AdShowError {
    public final int code;
    public final String message;

    public AdShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\" }";
    }
}
