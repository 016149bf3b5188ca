// Stand-in for the PolyGamma SDK's content source (not served): the bytes served for a Uri.
package content;

import android.net.Uri;

public interface ContentLoader {
    Object load(Uri uri);
}
