/*
 * Rebuilds a GifViewSavedState from a Parcel by passing it with a null second argument, and
 * allocates typed arrays of the requested size.
 */
package pl.droidsonroids.gif;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator<GifViewSavedState> {
    @Override
    public final GifViewSavedState createFromParcel(Parcel parcel) {
        return new GifViewSavedState(parcel, null);
    }

    @Override
    public final GifViewSavedState[] newArray(int size) {
        return new GifViewSavedState[size];
    }
}
