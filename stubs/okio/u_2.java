// Okio's buffered source under its machine-shortened name: hands on to okio.
package okio;

public final class u_2 {
    public final BufferedSource source;

    public u_2(y_2 source) {
        this.source = Okio.buffer(source);
    }
}
