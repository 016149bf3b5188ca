// Stand-in for ExoPlayer's byte reader under another name: hands on to ParsableByteArray.
package media;

import com.google.android.exoplayer2.util.ParsableByteArray;

public class ParsableBytes {
    public final ParsableByteArray bytes = new ParsableByteArray();

    public byte[] getData() {
        return bytes.getData();
    }

    public int getPosition() {
        return bytes.getPosition();
    }

    public void setPosition(int position) {
        bytes.setPosition(position);
    }

    public int getLimit() {
        return bytes.limit();
    }

    public int bytesLeft() {
        return bytes.bytesLeft();
    }

    public void reset(int limit) {
        bytes.reset(limit);
    }

    /**
     * Takes the limit first, the reverse of ParsableByteArray.reset(data, limit), which it calls.
     */
    public void resetTo(int limit, byte[] data) {
        bytes.reset(data, limit);
    }

    public void skipBytes(int count) {
        bytes.skipBytes(count);
    }

    public int readUnsignedByte() {
        return bytes.readUnsignedByte();
    }

    public int readUnsignedShort() {
        return bytes.readUnsignedShort();
    }
}
