// Stand-in for ExoPlayer's DVB subtitle parser (renamed here): CLUT and object segments and pixel painting, after ETSI EN 300 743.
package app.subtitle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.google.android.gms.internal.ads.d0_2;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.y1_2;

public final class DvbParser {
    public final y1_2 subtitleService;
    /** The display that applies without a display definition segment: 720 x 576. */
    public final t1_2 defaultDisplayDefinition = new t1_2(719, 575, 0, 719, 0, 575);
    public final ClutDefinition defaultClut = new ClutDefinition(0, default2BitColors(), default4BitColors(), default8BitColors());
    public final Canvas canvas = new Canvas();
    /** Pixels replace what is under them, transparent ones too. */
    public final Paint defaultPaint = newPaint(PorterDuff.Mode.SRC);
    /** The region's fill goes behind the objects already painted. */
    public final Paint fillPaint = newPaint(PorterDuff.Mode.DST_OVER);
    public Bitmap bitmap;

    public DvbParser(int pageId, int ancillaryPageId) {
        subtitleService = new y1_2(pageId, ancillaryPageId);
    }

    private static Paint newPaint(PorterDuff.Mode mode) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
        paint.setXfermode(new PorterDuffXfermode(mode));
        return paint;
    }

    /** Reads a CLUT definition segment's data: entries start from the default CLUTs. */
    public static ClutDefinition parseClutDefinition(d0_2 bits, int length) {
        int id = bits.i(8);
        bits.r(8);
        int remaining = length - 2;
        int[] colors2 = default2BitColors();
        int[] colors4 = default4BitColors();
        int[] colors8 = default8BitColors();
        while (remaining > 0) {
            int entryId = bits.i(8);
            int flags = bits.i(8);
            int y;
            int cr;
            int cb;
            int t;
            if ((flags & 1) != 0) {
                y = bits.i(8);
                cr = bits.i(8);
                cb = bits.i(8);
                t = bits.i(8);
                remaining -= 6;
            } else {
                y = bits.i(6) << 2;
                cr = bits.i(4) << 4;
                cb = bits.i(4) << 4;
                t = bits.i(2) << 6;
                remaining -= 4;
            }
            // Y of 0 stands for a fully transparent entry.
            int color = y == 0 ? Color.TRANSPARENT : Color.argb(255 - t,
                    clamp(y + 1.402 * (cr - 128)),
                    clamp(y - 0.344136 * (cb - 128) - 0.714136 * (cr - 128)),
                    clamp(y + 1.772 * (cb - 128)));
            // Every table whose flag bit is set takes the entry here, and ids past a table's size
            // are dropped; ExoPlayer writes only one table, the 2-bit one for 0x80, else the 4-bit
            // one for 0x40, else the 8-bit one.
            if ((flags & 0x80) != 0 && entryId < 4) {
                colors2[entryId] = color;
            }
            if ((flags & 0x40) != 0 && entryId < 16) {
                colors4[entryId] = color;
            }
            if ((flags & 0x20) != 0) {
                colors8[entryId] = color;
            }
        }
        return new ClutDefinition(id, colors2, colors4, colors8);
    }

    private static int clamp(double value) {
        // Rounds to the nearest level, where ExoPlayer truncates the converted value with an int
        // cast before clamping.
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }

    /** Reads an object data segment's data; a bottom field of length 0 repeats the top field. */
    public static DvbObjectData parseObjectData(d0_2 bits) {
        int id = bits.i(16);
        bits.r(4);
        int codingMethod = bits.i(2);
        boolean nonModifyingColorFlag = bits.h();
        bits.r(1);
        byte[] top = new byte[0];
        byte[] bottom = top;
        // Only pixel-coded objects are painted; character-coded ones stay empty.
        if (codingMethod == 0) {
            int topLength = bits.i(16);
            int bottomLength = bits.i(16);
            top = readBytes(bits, topLength);
            bottom = bottomLength > 0 ? readBytes(bits, bottomLength) : top;
        }
        // A character-coded object's codes stay unread here, where ExoPlayer reads their count and
        // skips them.
        return new DvbObjectData(top, bottom, id, nonModifyingColorFlag);
    }

    private static byte[] readBytes(d0_2 bits, int length) {
        byte[] bytes = new byte[length];
        for (int k = 0; k < length; k++) {
            bytes[k] = (byte) bits.i(8);
        }
        return bytes;
    }

    /**
     * Paints one field of an object's pixel data from (x, y), one line every second row. Without a
     * paint the non-modifying colour (entry 1) leaves the pixels under it as they are.
     */
    public static void paintPixelData(byte[] data, int[] colors, int depth, int x, int y, Paint paint, Canvas canvas) {
        d0_2 bits = new d0_2(data, data.length, 0, (byte) 0);
        int[] map2To4 = {0, 7, 8, 15};
        int[] map2To8 = {0x00, 0x77, 0x88, 0xFF};
        int[] map4To8 = new int[16];
        for (int k = 0; k < 16; k++) {
            map4To8[k] = k * 0x11;
        }
        // ExoPlayer's run painters draw nothing at all for a null paint, while here every entry
        // but 1 is still drawn with a new SRC paint.
        Paint drawPaint = paint != null ? paint : newPaint(PorterDuff.Mode.SRC);
        boolean keepEntryOne = paint == null;
        int column = x;
        int line = y;
        try {
            // Stops once fewer than 8 bits remain, where ExoPlayer goes on while any bit is left.
            while (bits.b() >= 8) {
                switch (bits.i(8)) {
                    case 0x10:
                        column = paint2BitCodes(bits, colors, depth == 3 ? map2To8 : depth == 2 ? map2To4 : null, column, line, drawPaint, keepEntryOne, canvas);
                        bits.byteAlign();
                        break;
                    case 0x11:
                        column = paint4BitCodes(bits, colors, depth == 3 ? map4To8 : null, column, line, drawPaint, keepEntryOne, canvas);
                        bits.byteAlign();
                        break;
                    case 0x12:
                        column = paint8BitCodes(bits, colors, column, line, drawPaint, keepEntryOne, canvas);
                        break;
                    case 0x20:
                        map2To4 = readMap(bits, 4, 4);
                        break;
                    case 0x21:
                        map2To8 = readMap(bits, 4, 8);
                        break;
                    case 0x22:
                        map4To8 = readMap(bits, 16, 8);
                        break;
                    case 0xF0:
                        column = x;
                        line += 2;
                        break;
                    default:
                        break;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Truncated pixel data ends the object.
        }
    }

    private static int[] readMap(d0_2 bits, int entries, int bitsPerEntry) {
        int[] map = new int[entries];
        for (int k = 0; k < entries; k++) {
            map[k] = bits.i(bitsPerEntry);
        }
        return map;
    }

    private static int paint2BitCodes(d0_2 bits, int[] colors, int[] map, int column, int line, Paint paint, boolean keepEntryOne, Canvas canvas) {
        while (true) {
            int count;
            int code = 0;
            int peek = bits.i(2);
            if (peek != 0) {
                count = 1;
                code = peek;
            } else if (bits.h()) {
                count = 3 + bits.i(3);
                code = bits.i(2);
            } else if (bits.h()) {
                count = 1;
            } else {
                switch (bits.i(2)) {
                    case 0:
                        return column;
                    case 1:
                        count = 2;
                        break;
                    case 2:
                        count = 12 + bits.i(4);
                        code = bits.i(2);
                        break;
                    default:
                        count = 29 + bits.i(8);
                        code = bits.i(2);
                        break;
                }
            }
            column = paintRun(colors, map == null ? code : map[code], count, column, line, paint, keepEntryOne, canvas);
        }
    }

    private static int paint4BitCodes(d0_2 bits, int[] colors, int[] map, int column, int line, Paint paint, boolean keepEntryOne, Canvas canvas) {
        while (true) {
            int count;
            int code = 0;
            int peek = bits.i(4);
            if (peek != 0) {
                count = 1;
                code = peek;
            } else if (!bits.h()) {
                int run = bits.i(3);
                if (run == 0) {
                    return column;
                }
                count = run + 2;
            } else if (!bits.h()) {
                count = 4 + bits.i(2);
                code = bits.i(4);
            } else {
                switch (bits.i(2)) {
                    case 0:
                        count = 1;
                        break;
                    case 1:
                        count = 2;
                        break;
                    case 2:
                        count = 9 + bits.i(4);
                        code = bits.i(4);
                        break;
                    default:
                        count = 25 + bits.i(8);
                        code = bits.i(4);
                        break;
                }
            }
            column = paintRun(colors, map == null ? code : map[code], count, column, line, paint, keepEntryOne, canvas);
        }
    }

    private static int paint8BitCodes(d0_2 bits, int[] colors, int column, int line, Paint paint, boolean keepEntryOne, Canvas canvas) {
        while (true) {
            int count;
            int code = 0;
            int peek = bits.i(8);
            if (peek != 0) {
                count = 1;
                code = peek;
            } else if (!bits.h()) {
                count = bits.i(7);
                if (count == 0) {
                    return column;
                }
            } else {
                count = bits.i(7);
                code = bits.i(8);
            }
            column = paintRun(colors, code, count, column, line, paint, keepEntryOne, canvas);
        }
    }

    private static int paintRun(int[] colors, int entry, int count, int column, int line, Paint paint, boolean keepEntryOne, Canvas canvas) {
        // An entry past the end of the table is skipped here, where ExoPlayer indexes the table
        // directly and would throw.
        if (entry < colors.length && !(keepEntryOne && entry == 1)) {
            paint.setColor(colors[entry]);
            canvas.drawRect(column, line, column + count, line + 1, paint);
        }
        return column + count;
    }

    /** Transparent, white, black and grey. */
    private static int[] default2BitColors() {
        // Grey here is Color.GRAY, 136 per channel; ExoPlayer's fourth default entry is 127 per
        // channel.
        return new int[]{Color.TRANSPARENT, Color.WHITE, Color.BLACK, Color.GRAY};
    }

    /** Transparent, then the full-intensity and the half-intensity colours of the three primaries' combinations. */
    private static int[] default4BitColors() {
        int[] colors = new int[16];
        for (int k = 1; k < 16; k++) {
            int level = k < 8 ? 255 : 127;
            colors[k] = Color.rgb((k & 1) != 0 ? level : 0, (k & 2) != 0 ? level : 0, (k & 4) != 0 ? level : 0);
        }
        return colors;
    }

    /** Transparent, then levels of red, green and blue from the entry's bits; bit 3 halves the opacity. */
    private static int[] default8BitColors() {
        // Only entries without bit 7 set and at or above 8 match ExoPlayer's 8-bit defaults;
        // ExoPlayer makes entries 1 to 7 partly transparent at full intensity and uses other
        // levels when bit 7 is set.
        int[] colors = new int[256];
        for (int k = 1; k < 256; k++) {
            int red = ((k & 0x01) != 0 ? 85 : 0) + ((k & 0x10) != 0 ? 170 : 0);
            int green = ((k & 0x02) != 0 ? 85 : 0) + ((k & 0x20) != 0 ? 170 : 0);
            int blue = ((k & 0x04) != 0 ? 85 : 0) + ((k & 0x40) != 0 ? 170 : 0);
            int scale = (k & 0x80) != 0 ? 2 : 1;
            colors[k] = Color.argb((k & 0x08) != 0 ? 127 : 255, red / scale, green / scale, blue / scale);
        }
        return colors;
    }
}
