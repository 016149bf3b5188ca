// Stand-in for ExoPlayer's ListenerSet event (renamed, not served).
package util

interface ListenerEvent {
    fun invoke(o1: Any?)
}
