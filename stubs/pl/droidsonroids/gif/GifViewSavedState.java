// Stand-in for android-gif-drawable's GifViewSavedState: a view's saved state with its drawables' saved positions.
package pl.droidsonroids.gif;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class GifViewSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<GifViewSavedState> CREATOR = new SavedStateCreator();

    /** One saved state per drawable. */
    public final long[][] states;

    /**
     * Takes saved states directly; the library's constructor takes the drawables and reads their
     * states.
     */
    public GifViewSavedState(Parcelable superState, long[]... states) {
        super(superState);
        this.states = states;
    }

    GifViewSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        states = new long[in.readInt()][];
        for (int i = 0; i < states.length; i++) {
            states[i] = in.createLongArray();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(states.length);
        for (long[] state : states) {
            dest.writeLongArray(state);
        }
    }
}
