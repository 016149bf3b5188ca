// Stand-in for ExoPlayer's playlist parser factory (renamed): makes a fresh parser.
package parsers;

import upstream.DataParser;

public interface ParserFactory {
    DataParser duplicate();
}
