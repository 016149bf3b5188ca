// Stand-in for ExoPlayer's MPEG-PS pack reader: the 33-bit SCR base (90 kHz) of the pack header
// at the reader's position, or TIME_UNSET when its marker bits are wrong.
package ps;

import com.google.android.exoplayer2.C;
import media.ParsableBytes;

public final class ScrReader {
    public static long readScr(ParsableBytes buffer) {
        int position = buffer.getPosition();
        if (buffer.bytesLeft() < 6) {
            return C.TIME_UNSET;
        }
        byte[] data = buffer.getData();
        long b0 = data[position] & 0xFF;
        long b1 = data[position + 1] & 0xFF;
        long b2 = data[position + 2] & 0xFF;
        long b3 = data[position + 3] & 0xFF;
        long b4 = data[position + 4] & 0xFF;
        long b5 = data[position + 5] & 0xFF;
        // '01' prefix and the four marker bits of an MPEG-2 pack header
        if ((b0 & 0xC4) != 0x44 || (b2 & 0x04) == 0 || (b4 & 0x04) == 0 || (b5 & 0x01) == 0) {
            return C.TIME_UNSET;
        }
        return ((b0 & 0x38) >> 3) << 30 | (b0 & 0x03) << 28 | b1 << 20 | ((b2 & 0xF8) >> 3) << 15
                | (b2 & 0x03) << 13 | b3 << 5 | (b4 & 0xF8) >> 3;
    }
}
