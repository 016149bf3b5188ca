// Stand-in for ExoPlayer's ParsingLoadable.Parser (renamed): parses what a Uri's stream holds.
package upstream;

import android.net.Uri;
import java.io.IOException;

public interface DataParser {
    Object fetchData(Uri uri, DataInput input) throws IOException;
}
