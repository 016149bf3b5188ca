// Okio's buffered sink under its machine-shortened name: hands on to okio.
package okio;

public final class v_2 {
    public final BufferedSink sink;

    public v_2(A_2 sink) {
        this.sink = Okio.buffer(sink);
    }
}
