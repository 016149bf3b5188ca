// Shortened name of Okio's Source for a response body: the body's bytes.
package okio;

public class A_2 {
    public final byte[] a;

    public A_2(byte[] bytes) {
        this.a = bytes;
    }
}
