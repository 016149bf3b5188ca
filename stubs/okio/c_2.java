// Okio's sources under a machine-shortened name: kind 1 reads an input stream, kind 0 runs a source under an async timeout; hands on to okio.
package okio;

import java.io.IOException;
import java.io.InputStream;

public final class c_2 implements y_2 {
    private final Source delegate;

    public c_2(int kind, Object first, Object second) {
        delegate = kind == 1 ? Okio.source((InputStream) first) : ((AsyncTimeout) first).source((Source) second);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return delegate.read(sink, byteCount);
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
