// Stand-in for the Hisavana SDK's video player listener under a machine-shortened name (not served).
package com.cloud.hisavana.sdk;

import com.google.android.exoplayer2.PlaybackException;

public interface x_2 {
    /** Playback failed. */
    void a(PlaybackException error);

    /** The volume changed. */
    void b(float volume);

    /** Play-when-ready changed. */
    void c(boolean playWhenReady);

    /** Playback completed. */
    void d();

    /** Playback started. */
    void e();

    /** Playing changed. */
    void f(boolean playing);

    /** The video size is known. */
    void g(int width, int height);

    /** Progress. */
    void i(long newPosition, long currentPosition, int progress);

    /** Mute changed. */
    void k(boolean isMute);

    /** Buffering. */
    void l();
}
