/*
 * Decodes subtitle samples in one of two modes chosen by the constructor. Mode 0, with a DvbParser
 * built from two 16-bit ids in the initialization data, parses a run of segments into the parser's
 * subtitleService tables, then renders each page region into a shared bitmap to produce bitmap
 * cues. Mode 1, with a ByteReader, walks top-level boxes and turns the matching ones into text
 * cues. The parser keeps its tables, bitmap and canvas across calls, so earlier segments stay
 * drawable until reset is passed.
 */
package app.subtitle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.SparseArray;

import androidx.recyclerview.widget.J_2;

import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.gms.internal.ads.W1;
import com.google.android.gms.internal.ads.d0_2;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.y1_2;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.page.PageComposition;
import app.text.BaseSubtitleDecoder;
import app.text.Cue;
import app.text.CueBuilder;
import app.text.Subtitle;
import app.webvtt.CueListSubtitle;
import app.webvtt.CueParser;

import app.util.ByteReader;
import app.util.Logger;

public final class DvbSubtitleDecoder extends BaseSubtitleDecoder {

    /**
     * 0 selects the segment path in decode and any other value the box path; it is set once by
     * whichever constructor ran.
     */
    public final int mode;
    /**
     * Either a DvbParser for mode 0 or a ByteReader for mode 1; decode casts it according to mode,
     * so the two must stay paired.
     */
    public final Object state;
    public DvbSubtitleDecoder() {
        super();
        this.mode = 1;
        this.state = new ByteReader();
    }
    /**
     * size bounds how much of data is used; reset only matters in mode 0.
     */
    @Override
    public final Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException {
        switch (mode) {
            case 0 -> {
                DvbParser parser = (DvbParser) state;
                y1_2 service;
                // Clearing c through g and nulling h and i discards everything left by earlier
                // samples, so none of it is drawn.
                if (reset) {
                    service = parser.subtitleService;
                    service.c.clear();
                    service.d.clear();
                    service.e.clear();
                    service.f.clear();
                    service.g.clear();
                    service.h = null;
                    service.i = null;
                }
                d0_2 bits = new d0_2(data, size, 4, (byte) 0);

                // Each pass takes one segment: a check value that must be 15, then segmentType,
                // pageId and dataFieldLength, then a body handled by the switch.
                while (true) {
                    int bitsLeft = bits.b();
                    service = parser.subtitleService;
                    // Parsing stops once bitsLeft is under 48 or the check value differs from 15;
                    // the service captured on the last pass is the one used for rendering below.
                    if (bitsLeft < 48 || bits.i(8) != 15) {
                        break;
                    }
                    int segmentType = bits.i(8);
                    int pageId = bits.i(16);
                    int dataFieldLength = bits.i(16);
                    // closeToDataFieldPos is noted right after the header so the call after the
                    // switch can be given the distance from the current bits.f() to it, however
                    // much the case consumed.
                    int closeToDataFieldPos = bits.f() + dataFieldLength;
                    // A length whose value times eight exceeds what bits.b() reports is rejected
                    // with a warning, and the switch and end-of-segment step are skipped for it.
                    if (dataFieldLength * 8 > bits.b()) {
                        Logger.logWarning("DvbParser", "Data field length exceeds limit");
                        bits.r(bits.b());
                        continue;
                    }
                    switch (segmentType) {
                        // Page composition, handled only when pageId equals service.a: the header
                        // gives version and pageState, then each region entry adds a PageRegion
                        // keyed by regionId.
                        case 16:
                            if (pageId == service.a) {
                                PageComposition oldPage = (PageComposition) service.i;
                                bits.i(8);
                                int version = bits.i(4);
                                int pageState = bits.i(2);
                                bits.r(2);
                                // Two header bytes are already counted out and each region entry
                                // costs 6, so a dataFieldLength of 14 leaves 12 and yields two
                                // regions.
                                int bufferLength = dataFieldLength - 2;
                                SparseArray pageRegions = new SparseArray<>();
                                while (bufferLength > 0) {
                                    int regionId = bits.i(8);
                                    bits.r(8);
                                    int x = bits.i(16);
                                    int y = bits.i(16);
                                    bufferLength -= 6;
                                    pageRegions.put(regionId, new PageRegion(x, y));
                                }
                                PageComposition page = new PageComposition(version, pageState, pageRegions);
                                // A non-zero pageState installs the new page and clears c, d and
                                // e, dropping the regions, ClutDefinitions and objects of the
                                // previous page.
                                if (pageState != 0) {
                                    service.i = page;
                                    service.c.clear();
                                    service.d.clear();
                                    service.e.clear();
                                    break;
                                }
                                // With pageState 0, the page only replaces a stored one whose
                                // version differs; if no page is stored yet it is not kept, and
                                // case 17 then ignores region segments.
                                if (oldPage != null && oldPage.version != version) {
                                    service.i = page;
                                }
                            }
                            break;
                        // Region composition, handled only once a page is stored and pageId equals
                        // service.a: the header gives the region's size, depth, clutId and the
                        // three per-depth pixel codes used for filling.
                        case 17: {
                            PageComposition page = (PageComposition) service.i;
                            if (pageId == service.a && page != null) {
                                int regionId = bits.i(8);
                                bits.r(4);
                                boolean fillFlag = bits.h();
                                bits.r(3);
                                int width = bits.i(16);
                                int height = bits.i(16);
                                bits.i(3);
                                int depth = bits.i(3);
                                bits.r(2);
                                int clutId = bits.i(8);
                                int depth3PixelCode = bits.i(8);
                                int depth2PixelCode = bits.i(4);
                                int depth1PixelCode = bits.i(2);
                                bits.r(2);
                                // The header uses 10 of the counted bytes, and each object entry
                                // then uses 6, or 8 when objectType is 1 or 2 because two more
                                // values follow. Example: a length of 18 leaves 8, which one
                                // type-1 object uses up.
                                dataFieldLength -= 10;
                                SparseArray objects = new SparseArray<>();

                                while (dataFieldLength > 0) {
                                    int objectId = bits.i(16);
                                    int objectType = bits.i(2);
                                    bits.i(2);
                                    int x = bits.i(12);
                                    bits.r(4);
                                    int y = bits.i(12);
                                    int remaining = dataFieldLength - 6;
                                    if (objectType != 1 && objectType != 2) {
                                        dataFieldLength = remaining;
                                    } else {
                                        bits.i(8);
                                        bits.i(8);
                                        dataFieldLength -= 8;
                                    }
                                    objects.put(objectId, new RegionObject(x, y));
                                }
                                RegionComposition region = new RegionComposition(regionId, fillFlag, width, height, depth, clutId, depth3PixelCode, depth2PixelCode, depth1PixelCode, objects);
                                SparseArray regions = service.c;
                                // When the stored page has state 0, objects of the earlier region
                                // with the same id are copied in; for an id present in both, the
                                // earlier RegionObject replaces the new one.
                                if (page.state == 0) {
                                    RegionComposition oldRegion = (RegionComposition) regions.get(regionId);
                                    if (oldRegion != null) {
                                        for (int index = 0; index < oldRegion.objects.size(); index++) {
                                            int key = oldRegion.objects.keyAt(index);
                                            RegionObject regionObject = (RegionObject) oldRegion.objects.valueAt(index);
                                            region.objects.put(key, regionObject);
                                        }
                                    }
                                }
                                regions.put(region.id, region);
                            }
                            break;
                        }
                        // ClutDefinitions go to table d when pageId matches service.a, else to f
                        // when it matches service.b; rendering looks in d first, then f.
                        case 18:
                            if (pageId == service.a) {
                                ClutDefinition clut = DvbParser.parseClutDefinition(bits, dataFieldLength);
                                service.d.put(clut.id, clut);
                                break;
                            }
                            if (pageId == service.b) {
                                ClutDefinition clut = DvbParser.parseClutDefinition(bits, dataFieldLength);
                                service.f.put(clut.id, clut);
                            }
                            break;
                        // Object data follows the same split, e for service.a and g for service.b,
                        // keyed by objectId so a later object with the same id replaces the
                        // earlier one.
                        case 19:
                            if (pageId == service.a) {
                                DvbObjectData objectData = DvbParser.parseObjectData(bits);
                                service.e.put(objectData.objectId, objectData);
                                break;
                            }
                            if (pageId == service.b) {
                                DvbObjectData objectData = DvbParser.parseObjectData(bits);
                                service.g.put(objectData.objectId, objectData);
                            }
                            break;
                        // Display definition for service.a: when windowed is set, four bounds
                        // follow; otherwise the bounds run from 0 to displayWidth and from 0 to
                        // displayHeight.
                        case 20:
                            if (pageId == service.a) {
                                bits.r(4);
                                boolean windowed = bits.h();
                                bits.r(3);
                                int displayWidth = bits.i(16);
                                int displayHeight = bits.i(16);
                                int horizontalMin;
                                int verticalMax;
                                int horizontalMax;
                                int verticalMin;
                                if (windowed) {
                                    horizontalMin = bits.i(16);
                                    horizontalMax = bits.i(16);
                                    verticalMin = bits.i(16);
                                    verticalMax = bits.i(16);
                                } else {
                                    horizontalMax = displayWidth;
                                    verticalMax = displayHeight;
                                    horizontalMin = 0;
                                    verticalMin = 0;
                                }
                                service.h = new t1_2(displayWidth, displayHeight, horizontalMin, horizontalMax, verticalMin, verticalMax);
                            }
                            break;
                        default:
                            break;
                    }
                    bits.s(closeToDataFieldPos - bits.f());
                }

                // Rendering happens only when a page is stored; with none, the result is an empty
                // list.
                PageComposition page = (PageComposition) service.i;
                List list;
                if (page != null) {
                    t1_2 displayDefinition = (t1_2) service.h;
                    // Without a parsed display definition, the parser's default one is used.
                    if (displayDefinition == null) {
                        displayDefinition = parser.defaultDisplayDefinition;
                    }
                    Bitmap bitmap = parser.bitmap;
                    Canvas canvas = parser.canvas;
                    // The shared bitmap is rebuilt only when it is missing or its size differs
                    // from displayDefinition.a + 1 by displayDefinition.b + 1, so values 719 and
                    // 575 give a 720 by 576 bitmap; otherwise it is reused.
                    if (bitmap == null || displayDefinition.a + 1 != bitmap.getWidth() || displayDefinition.b + 1 != parser.bitmap.getHeight()) {
                        Bitmap bitmap2 = Bitmap.createBitmap(displayDefinition.a + 1, displayDefinition.b + 1, Bitmap.Config.ARGB_8888);
                        parser.bitmap = bitmap2;
                        canvas.setBitmap(bitmap2);
                    }
                    ArrayList arrayList = new ArrayList<>();

                    // One cue per region listed by the page, in SparseArray key order; canvas.save
                    // here pairs with restore at the end of the pass so each region's clip is
                    // undone.
                    for (int index = 0; index < ((SparseArray) page.regions).size(); index++) {
                        SparseArray pageRegions = (SparseArray) page.regions;
                        canvas.save();
                        PageRegion pageRegion = (PageRegion) pageRegions.valueAt(index);
                        int regionId = pageRegions.keyAt(index);
                        RegionComposition region = (RegionComposition) service.c.get(regionId);
                        // The region origin is its page offset shifted by displayDefinition.c and
                        // .e, and the clip stops at .d and .f, so drawing past those limits is cut
                        // off.
                        int baseX = pageRegion.x + displayDefinition.c;
                        int baseY = pageRegion.y + displayDefinition.e;
                        int clipRight = Math.min(region.width + baseX, displayDefinition.d);
                        int height = region.height;
                        int bottom = baseY + height;
                        canvas.clipRect(baseX, baseY, clipRight, Math.min(bottom, displayDefinition.f));
                        int clutId = region.clutId;
                        // The ClutDefinition lookup falls back from d to f to parser.defaultClut,
                        // so a colour table is always found.
                        ClutDefinition clut = (ClutDefinition) service.d.get(clutId);
                        if (clut == null) {
                            clut = (ClutDefinition) service.f.get(clutId);
                            if (clut == null) {
                                clut = parser.defaultClut;
                            }
                        }

                        // Each object listed by the region is drawn from table e, else from g; an
                        // object with data in neither is skipped.
                        for (int objectIndex = 0; objectIndex < region.objects.size(); objectIndex++) {
                            int objectId = region.objects.keyAt(objectIndex);
                            RegionObject regionObject = (RegionObject) region.objects.valueAt(objectIndex);
                            DvbObjectData objectData = (DvbObjectData) service.e.get(objectId);
                            if (objectData == null) {
                                objectData = (DvbObjectData) service.g.get(objectId);
                            }
                            if (objectData != null) {
                                // With nonModifyingColorFlag set, a null paint is passed instead
                                // of parser.defaultPaint.
                                Paint paint = objectData.nonModifyingColorFlag ? null : parser.defaultPaint;
                                int x = regionObject.x + baseX;
                                int y = regionObject.y + baseY;
                                int depth = region.depth;
                                // The colour array follows the region depth: 3 and 2 pick their
                                // own arrays, and any other depth uses depth1Colors.
                                int[] colors = depth == 3 ? clut.depth3Colors : depth == 2 ? clut.depth2Colors : clut.depth1Colors;
                                DvbParser.paintPixelData(objectData.topFieldData, colors, depth, x, y, paint, canvas);
                                // The bottom field is painted starting one row below the top
                                // field, at y + 1.
                                DvbParser.paintPixelData(objectData.bottomFieldData, colors, depth, x, y + 1, paint, canvas);
                            }
                        }

                        int width = region.width;
                        // When fillFlag is set, the region's pixel code for its depth is looked up
                        // in the matching array, and a rectangle of the region's size is drawn in
                        // that colour with fillPaint.
                        if (region.fillFlag) {
                            int depth = region.depth;
                            int color;
                            if (depth == 3) {
                                color = clut.depth3Colors[region.depth3PixelCode];
                            } else if (depth == 2) {
                                color = clut.depth2Colors[region.depth2PixelCode];
                            } else {
                                color = clut.depth1Colors[region.depth1PixelCode];
                            }
                            Paint fillPaint = parser.fillPaint;
                            fillPaint.setColor(color);
                            canvas.drawRect(baseX, baseY, baseX + width, bottom, fillPaint);
                        }

                        // The cue image is cut from the shared bitmap at the region's origin and
                        // size.
                        Bitmap cueBitmap = Bitmap.createBitmap(parser.bitmap, baseX, baseY, width, height);
                        float displayWidth = displayDefinition.a;
                        float displayHeight = displayDefinition.b;
                        // Position and size become fractions of the display: baseX 360 on
                        // displayWidth 720 gives 0.5, and a region height of 72 on displayHeight
                        // 576 gives 0.125.
                        Cue cue = new Cue(null, null, null, cueBitmap, baseY / displayHeight, 0, 0, baseX / displayWidth, 0, Integer.MIN_VALUE, -3.4028235E38f, width / displayWidth, height / displayHeight, false, -16777216, Integer.MIN_VALUE, 0.0f);
                        arrayList.add(cue);
                        // Clearing with PorterDuff.Mode.CLEAR wipes the shared bitmap before the
                        // next region, and restore then drops this region's clip.
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        canvas.restore();

                    }
                    list = Collections.unmodifiableList(arrayList);

                } else {
                    list = Collections.emptyList();
                }
                // The cue list is placed in field a of a new J_2, which is returned as the
                // Subtitle.
                J_2 subtitle = new J_2();
                subtitle.a = list;
                return subtitle;
            }
            // Box path: reset points the reader at the first size bytes of data, and each
            // top-level box needs an 8-byte size-and-type header.
            default -> {
                ByteReader reader = (ByteReader) state;
                reader.reset(size, data);
                ArrayList cues = new ArrayList();
                while (reader.bytesLeft() > 0) {
                    if (reader.bytesLeft() < 8) {
                        throw new SubtitleDecoderException("Incomplete Mp4Webvtt Top Level box header found.");
                    }
                    int boxSize = reader.readInt();
                    int boxType = reader.readInt();
                    // A size below 8, or a body longer than the bytes left, fails the whole
                    // sample; a size of 20 means a 12-byte body.
                    if (boxSize < 8 || boxSize - 8 > reader.bytesLeft()) {
                        throw new SubtitleDecoderException("Invalid Mp4Webvtt box size: " + boxSize);
                    }
                    // Only boxes of this type become cues; the body is a sequence of child boxes,
                    // each with its own 8-byte header.
                    if (boxType == 1987343459) {
                        int remaining = boxSize - 8;
                        CharSequence charSequence = null;
                        CueBuilder cueBuilder = null;
                        // remaining counts body bytes not yet consumed; a leftover between 1 and 7
                        // bytes cannot hold a child header and is rejected.
                        while (remaining > 0) {
                            if (remaining >= 8) {
                                int childSize = reader.readInt();
                                int childType = reader.readInt();
                                remaining -= 8;
                                int payloadSize = childSize - 8;
                                if (childSize < 8 || payloadSize > reader.bytesLeft()) {
                                    throw new SubtitleDecoderException("Invalid vtt cue box size: " + childSize);
                                }
                                // The payload is decoded as UTF-8 straight from reader.data at the
                                // current position, then skipped so the reader stays aligned with
                                // the next child.
                                String payload = new String(reader.data, reader.position, payloadSize, StandardCharsets.UTF_8);
                                reader.skipBytes(payloadSize);
                                remaining -= payloadSize;

                                // A settings child is parsed into a new W1 whose a() supplies the
                                // CueBuilder, and a text child is trimmed and parsed into the cue
                                // text. A later child of either kind overrides an earlier one, and
                                // other child types are read and ignored.
                                if (childType == 1937011815) {
                                    W1 cueInfo = new W1();
                                    CueParser.parseSettings(payload, cueInfo);
                                    cueBuilder = cueInfo.a();

                                } else if (childType == 1885436268) {
                                    charSequence = CueParser.parseText(null, payload.trim(), Collections.emptyList());
                                }

                            } else {
                                throw new SubtitleDecoderException("Incomplete vtt cue box header found.");
                            }
                        }

                        // A cue box with no text child still produces a cue, with empty text.
                        if (charSequence == null) {
                            charSequence = "";
                        }

                        Cue cue;
                        // With settings present, the text goes onto that builder; otherwise a
                        // fresh W1 gets the text in c and its builder makes the cue.
                        if (cueBuilder != null) {
                            cueBuilder.text = charSequence;
                            cue = cueBuilder.build();

                        } else {
                            W1 cueInfo = new W1();
                            cueInfo.c = charSequence;
                            cue = cueInfo.a().build();

                        }
                        cues.add(cue);

                    } else {
                        // Other top-level boxes are skipped by their body length.
                        reader.skipBytes(boxSize - 8);
                    }

                }
                // Cues keep the order in which their boxes appear.
                return new CueListSubtitle(cues);
            }
        }

    }


    /**
     * Builds mode 0 from the first initialization entry, which must hold at least four bytes.
     */
    public DvbSubtitleDecoder(List data) {
        super();

        this.mode = 0;
        byte[] initializationData = (byte[]) data.get(0);
        // Each id is two bytes read big-endian: bytes 0x01 and 0x02 give 258, and masking with
        // 0xFF keeps a high byte from being sign-extended.
        int pageId = ((initializationData[0] & 0xFF) << 8) | (initializationData[1] & 0xFF);
        int ancillaryPageId = ((initializationData[2] & 0xFF) << 8) | (initializationData[3] & 0xFF);
        this.state = new DvbParser(pageId, ancillaryPageId);
    }
}
