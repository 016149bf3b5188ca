// Stand-in for ExoPlayer's HLS playlist parser (renamed): reads the segment lines of an M3U8 playlist.
package playlist;

import android.net.Uri;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import upstream.DataInput;
import upstream.DataParser;

public final class PlaylistParser implements DataParser {
    public final MainPlaylist mainPlaylist;
    public final MediaPlaylist previousPlaylist;

    public PlaylistParser(MainPlaylist mainPlaylist, MediaPlaylist previousPlaylist) {
        this.mainPlaylist = mainPlaylist;
        this.previousPlaylist = previousPlaylist;
    }

    /**
     * Unlike ExoPlayer, ignores tags and both held playlists, keeps each non-tag line as a
     * segment, and never returns a multivariant playlist.
     */
    @Override
    public Object fetchData(Uri uri, DataInput input) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        String line = reader.readLine();
        if (line == null || !line.trim().equals("#EXTM3U")) {
            throw new IOException("Input does not start with the #EXTM3U header.");
        }
        List<String> segments = new ArrayList<>();
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                segments.add(line);
            }
        }
        return new MediaPlaylist(segments);
    }
}
