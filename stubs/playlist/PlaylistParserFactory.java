// Stand-in for ExoPlayer's HLS playlist parser factory (renamed): the plain and the follow-up parser.
package playlist;

import parsers.ParserFactory;
import upstream.DataParser;

public interface PlaylistParserFactory extends ParserFactory {
    DataParser transform(MainPlaylist mainPlaylist, MediaPlaylist previousPlaylist);
}
