// Stand-in for the PolyGamma SDK's proto reader (not served): protobuf wire format read from a buffer.
package wire;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class ProtoReader {
    public final ByteBuffer buffer;
    private int wireType;

    public ProtoReader(byte[] bytes) {
        this.buffer = ByteBuffer.wrap(bytes);
    }

    private long readVarint() {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = buffer.get();
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalArgumentException("Malformed varint");
    }

    // The field number of the next field.
    public int readTag() {
        int tag = (int) readVarint();
        wireType = tag & 7;
        return tag >>> 3;
    }

    public String readString() {
        byte[] bytes = new byte[(int) readVarint()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public int readInt() {
        return (int) readVarint();
    }

    public void skipField() {
        switch (wireType) {
            case 0:
                readVarint();
                break;
            case 1:
                buffer.position(buffer.position() + 8);
                break;
            case 2:
                int length = (int) readVarint();
                buffer.position(buffer.position() + length);
                break;
            case 5:
                buffer.position(buffer.position() + 4);
                break;
            default:
                throw new IllegalArgumentException("Unsupported wire type " + wireType);
        }
    }
}
