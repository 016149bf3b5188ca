// Stand-in for ExoPlayer's HLS media playlist (renamed): its segment Uris; a copy keeps the indexed ones.
package playlist;

import java.util.ArrayList;
import java.util.List;
import manifest.FilterableManifest;

public class MediaPlaylist implements FilterableManifest {
    public final List<String> segments;

    public MediaPlaylist(List<String> segments) {
        this.segments = segments;
    }

    @Override
    public Object copy(List streamKeys) {
        List<String> kept = new ArrayList<>();
        for (Object key : streamKeys) {
            kept.add(segments.get((Integer) key));
        }
        return new MediaPlaylist(kept);
    }
}
