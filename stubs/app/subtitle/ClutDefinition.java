// Stand-in for ExoPlayer's DVB CLUT (renamed here): ARGB colours for 2-bit, 4-bit and 8-bit pixel codes.
package app.subtitle;

public final class ClutDefinition {
    public final int id;
    public final int[] depth1Colors;
    public final int[] depth2Colors;
    public final int[] depth3Colors;

    public ClutDefinition(int id, int[] depth1Colors, int[] depth2Colors, int[] depth3Colors) {
        this.id = id;
        this.depth1Colors = depth1Colors;
        this.depth2Colors = depth2Colors;
        this.depth3Colors = depth3Colors;
    }
}
