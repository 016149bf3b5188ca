// Stand-in for an ExoPlayer event dispatcher (renamed here).
package app.event;

public final class EventDispatcher {
}
