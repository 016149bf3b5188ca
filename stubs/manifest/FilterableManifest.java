// Stand-in for ExoPlayer's FilterableManifest (renamed): a copy that keeps only the given stream keys.
package manifest;

import java.util.List;

public interface FilterableManifest {
    Object copy(List streamKeys);
}
