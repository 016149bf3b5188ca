// Stand-in for ExoPlayer's Loader.Loadable (renamed here): something a loader loads.
package app.loader;

public interface Loadable {
}
