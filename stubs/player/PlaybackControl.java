// Stand-in for the Hisavana SDK's player control (not served): whether a player plays.
package player;

public interface PlaybackControl {
    boolean isPlaying();
}
