// Stand-in for android-gif-drawable's native GIF decoder handle (the native library can't run here): it steps
// through frames of given durations and loops, and draws nothing.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;

public class GifInfoHandle {
    /** The native handle; 0 once released. */
    public volatile long a = 1;

    private final int[] frameDurations;
    private final int loopCount;
    private int frameIndex = -1;
    private int loop;

    public GifInfoHandle(int[] frameDurations, int loopCount) {
        this.frameDurations = frameDurations;
        this.loopCount = loopCount;
    }

    /** Renders the next frame; returns the time to show it in ms, or -1 once the last loop has ended. */
    public synchronized long p(Bitmap buffer) {
        if (frameIndex + 1 >= frameDurations.length) {
            loop++;
            if (loopCount != 0 && loop >= loopCount) {
                return -1;
            }
            frameIndex = -1;
        }
        frameIndex++;
        return frameDurations[frameIndex];
    }

    /** The index of the frame shown. */
    public synchronized int b() {
        return frameIndex;
    }

    /** The number of frames. */
    public int j() {
        return frameDurations.length;
    }

    /** The loops completed. */
    public synchronized int c() {
        return loop;
    }

    /** The number of loops to play, 0 for endless. */
    public int g() {
        return loopCount;
    }

    /** Rewinds to before the first frame; true when the handle is still open. */
    public synchronized boolean q() {
        frameIndex = -1;
        loop = 0;
        return a != 0;
    }

    /** Shows the frame at index. */
    public synchronized void u(Bitmap buffer, int index) {
        if (index < 0 || index >= frameDurations.length) {
            throw new IndexOutOfBoundsException("Frame index is not in range <0;" + frameDurations.length + ">");
        }
        frameIndex = index;
    }
}
