// Stand-in for ExoPlayer's DVB page composition (renamed here): version, state and the page's regions.
package app.page;

public final class PageComposition {
    public final int version;
    public final int state;
    public final Object regions;

    public PageComposition(int version, int state, Object regions) {
        this.version = version;
        this.state = state;
        this.regions = regions;
    }
}
