package app.playback;

import app.bundle.BundleCreator;
import app.util.Assertions;

import android.net.Uri;

import com.google.android.exoplayer2.f_2;

import java.util.Arrays;

/**
 * Represents ad group loading and playback state and any additional ad metadata.
 */
public final class AdPlaybackGroup implements f_2 {

    /** The media time of the ad group, in microseconds. */
    public final long timeUs;
    /** The number of ads in the ad group. */
    public final int count;
    /** The state of each ad in the ad group. */
    public final int[] states;
    /** The URI of each ad in the ad group. */
    public final Uri[] uris;
    /** The duration of each ad in the ad group, in microseconds. */
    public final long[] durationsUs;
    /** The content resume offset of this group, in microseconds. */
    public final long contentResumeOffsetUs;
    /** Whether this ad group is server-side inserted. */
    public final boolean serverSideInserted;

    public AdPlaybackGroup(
            long timeUs,
            int count,
            int[] states,
            Uri[] uris,
            long[] durationsUs,
            long contentResumeOffsetUs,
            boolean serverSideInserted) {
        // Only states and uris must match in length; count and durationsUs are not checked against
        // them.
        Assertions.checkArgument(states.length == uris.length);
        this.timeUs = timeUs;
        this.count = count;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.serverSideInserted = serverSideInserted;
    }

    /**
     * Returns the index of the first ad after {@code lastPlayedAdIndex} whose state is 0 or 1, or
     * the number of states if there is none. For server-side inserted groups the index right after
     * {@code lastPlayedAdIndex} is returned.
     */
    public final int getNextAdIndexToPlay(int lastPlayedAdIndex) {
        // Example: states {2, 3, 0} and lastPlayedAdIndex -1 give 2; states {2, 3} give 2, the
        // length.
        int nextAdIndexToPlay = lastPlayedAdIndex + 1;
        while (nextAdIndexToPlay < states.length) {
            // Server-side inserted groups ignore ad state, so the result is always
            // lastPlayedAdIndex + 1.
            if (serverSideInserted) {
                break;
            }
            int adState = states[nextAdIndexToPlay];
            if (adState == 0 || adState == 1) {
                break;
            }
            nextAdIndexToPlay++;
        }
        return nextAdIndexToPlay;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdPlaybackGroup adPlaybackGroup = (AdPlaybackGroup) o;
        // Arrays are compared by content, so two groups built from separate but equal arrays are
        // equal.
        return timeUs == adPlaybackGroup.timeUs
                && count == adPlaybackGroup.count
                && Arrays.equals(uris, adPlaybackGroup.uris)
                && Arrays.equals(states, adPlaybackGroup.states)
                && Arrays.equals(durationsUs, adPlaybackGroup.durationsUs)
                && contentResumeOffsetUs == adPlaybackGroup.contentResumeOffsetUs
                && serverSideInserted == adPlaybackGroup.serverSideInserted;
    }

    @Override
    public final int hashCode() {
        // Uses exactly the fields that equals compares, so equal groups always hash equally.
        int result = count;
        // Folds the 64-bit time into 32 bits by XORing its high and low halves.
        result = 31 * result + (int) (timeUs ^ (timeUs >>> 32));
        result = 31 * result + Arrays.hashCode(uris);
        result = 31 * result + Arrays.hashCode(states);
        result = 31 * result + Arrays.hashCode(durationsUs);
        result = 31 * result + (int) (contentResumeOffsetUs ^ (contentResumeOffsetUs >>> 32));
        result = 31 * result + (serverSideInserted ? 1 : 0);
        return result;
    }
    public static final BundleCreator CREATOR = new BundleCreator(12);

}
