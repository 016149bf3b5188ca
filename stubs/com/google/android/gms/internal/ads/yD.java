// Stand-in for a Google Mobile Ads internal (not served): a set of bits.
package com.google.android.gms.internal.ads;

import java.util.BitSet;

public final class yD extends BitSet {
    public yD(int words) {
        super(words * 64);
    }

    /** Sets the bit at index. */
    public void a(int index) {
        set(index);
    }
}
