// Okio's Sink under its machine-shortened name, as a body of bytes: the bytes it was made with, then those written to it.
package okio;

import java.io.IOException;
import java.util.Arrays;

public class A_2 implements Sink {
    public byte[] a;

    public A_2(byte[] bytes) {
        this.a = bytes;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        byte[] added = source.readByteArray(byteCount);
        byte[] joined = Arrays.copyOf(a, a.length + added.length);
        System.arraycopy(added, 0, joined, a.length, added.length);
        a = joined;
    }

    @Override
    public void flush() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
