// Okio's sinks under a machine-shortened name: kind 1 writes to an output stream, kind 0 runs a sink under an async timeout; hands on to okio.
package okio;

import java.io.IOException;
import java.io.OutputStream;

public final class b_2 implements Sink {
    private final Sink delegate;

    public b_2(int kind, Object first, Object second) {
        delegate = kind == 1 ? Okio.sink((OutputStream) first) : ((AsyncTimeout) first).sink((Sink) second);
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
