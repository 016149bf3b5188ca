// Okio's buffered sink under its machine-shortened name: the bytes it is given.
package okio;

public final class v_2 {
    public final A_2 sink;

    public v_2(A_2 sink) {
        this.sink = sink;
    }
}
