// Stand-in for ExoPlayer's DVB region object (renamed here): where an object sits in its region.
package app.subtitle;

public final class RegionObject {
    public final int x;
    public final int y;

    public RegionObject(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
