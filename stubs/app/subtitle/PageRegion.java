// Stand-in for ExoPlayer's DVB page region (renamed here): where a region sits on the page.
package app.subtitle;

public final class PageRegion {
    public final int x;
    public final int y;

    public PageRegion(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
