// Stand-in for ExoPlayer's ParsableBitArray under a machine-shortened name: reads big-endian bit fields.
package com.google.android.gms.internal.ads;

public final class d0_2 {
    public final byte[] data;
    public final int limit;
    public int bytePosition;
    public int bitOffset;

    public d0_2(byte[] data, int limit, int kind, byte unused) {
        this.data = data;
        this.limit = limit;
    }

    /** Bits left. */
    public int b() {
        return (limit - bytePosition) * 8 - bitOffset;
    }

    /** Reads n bits (at most 32). */
    public int i(int n) {
        int value = 0;
        for (int k = 0; k < n; k++) {
            value = (value << 1) | ((data[bytePosition] >> (7 - bitOffset)) & 1);
            r(1);
        }
        return value;
    }

    /** Byte position. */
    public int f() {
        return bytePosition;
    }

    /** Skips n bits. */
    public void r(int n) {
        int bits = bitOffset + n;
        bytePosition += bits / 8;
        bitOffset = bits % 8;
    }

    /** Skips n bytes. */
    public void s(int n) {
        bytePosition += n;
    }

    /** Reads one bit. */
    public boolean h() {
        return i(1) == 1;
    }

    public void byteAlign() {
        if (bitOffset != 0) {
            bitOffset = 0;
            bytePosition++;
        }
    }
}
