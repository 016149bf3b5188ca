// Stand-in for a Google Mobile Ads internal (not served): protobuf sizes; hands on to the served protobuf-javalite.
package com.google.android.gms.internal.ads;

import com.google.protobuf.CodedOutputStream;

public final class Ty {
    /** The bytes of the value as a varint. */
    public static int d(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
