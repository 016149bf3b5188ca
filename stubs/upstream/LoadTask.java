// Stand-in for ExoPlayer's Loader.Loadable under this tree's name: a unit of loading work.
package upstream;

public interface LoadTask {
}
