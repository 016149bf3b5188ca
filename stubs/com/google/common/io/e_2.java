// Stand-in for Guava's ByteStreams under a shortened name: reads a stream to its end.
package com.google.common.io;

import java.io.IOException;
import java.io.InputStream;

public final class e_2 {
    public static byte[] b(InputStream in) throws IOException {
        return ByteStreams.toByteArray(in);
    }
}
