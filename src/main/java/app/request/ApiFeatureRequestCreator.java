/*
 * Rebuilds an ApiFeatureRequest from a Parcel laid out as an object header giving the end
 * position, followed by tagged fields; each field header is read and dispatched on its id, and
 * unknown ids are skipped.
 */
package app.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.ArrayList;

import app.parcel.CursorUtils;

public final class ApiFeatureRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = CursorUtils.readHeader(parcel);
        // Fields that never appear keep these defaults: null strings and list, and a false flag.
        String str = null;
        boolean z = false;
        String str2 = null;
        ArrayList arrayList = null;
        // Reading stops at the end position from the object header, not at the end of the parcel.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The field id is the low 16 bits of the header.
            switch ((char) readHeader) {
                case 1:
                    arrayList = CursorUtils.readTypedList(parcel, readHeader, Feature.CREATOR);
                    break;
                case 2:
                    z = CursorUtils.readBoolean(parcel, readHeader);
                    break;
                case 3:
                    str2 = CursorUtils.readString(parcel, readHeader);
                    break;
                case 4:
                    str = CursorUtils.readString(parcel, readHeader);
                    break;
                default:
                    CursorUtils.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        CursorUtils.finishHeader(parcel, validateObjectHeader);
        // Field 3 becomes the third constructor argument and field 4 the fourth, so str2 comes
        // before str.
        return new ApiFeatureRequest(arrayList, z, str2, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ApiFeatureRequest[i];
    }
}
