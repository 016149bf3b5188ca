// Stand-in for the PolyGamma SDK's proto writer (not served): hands on to protobuf's CodedOutputStream.
package proto;

import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ProtoWriter {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    public final CodedOutputStream output = CodedOutputStream.newInstance(bytes);

    public void writeString(int field, String value) {
        try {
            output.writeString(field, value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeInt(int field, int value) {
        try {
            output.writeInt32(field, value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] toByteArray() {
        try {
            output.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
