// Stand-in for the input stream a renamed ExoPlayer parser reads.
package upstream;

import java.io.FilterInputStream;
import java.io.InputStream;

public class DataInput extends FilterInputStream {
    public DataInput(InputStream in) {
        super(in);
    }
}
