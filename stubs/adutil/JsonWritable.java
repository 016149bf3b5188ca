// Stand-in for Google Mobile Ads' JSON-writable value (not served).
package adutil;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeTo(JsonWriter writer) throws IOException;
}
