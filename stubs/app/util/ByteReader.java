// Stand-in for ExoPlayer's ParsableByteArray (renamed here): reads big-endian values from a byte array.
package app.util;

public final class ByteReader {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public void skipBytes(int count) {
        // Unlike ExoPlayer, which throws past the limit, this skips without checking.
        position += count;
    }
}
