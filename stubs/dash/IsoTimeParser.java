// Stand-in for ExoPlayer DASH's ISO-8601 timing-response parser under this tree's name.
package dash;

public final class IsoTimeParser {
}
