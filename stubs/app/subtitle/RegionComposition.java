// Stand-in for ExoPlayer's DVB region composition (renamed here): a region's size, depth, CLUT, fill and objects.
package app.subtitle;

import android.util.SparseArray;

/**
 * Unlike ExoPlayer's, this stub lacks the compatibility level and the merging of another region's
 * objects.
 */
public final class RegionComposition {
    public final int id;
    public final boolean fillFlag;
    public final int width;
    public final int height;
    public final int depth;
    public final int clutId;
    public final int depth3PixelCode;
    public final int depth2PixelCode;
    public final int depth1PixelCode;
    public final SparseArray objects;

    public RegionComposition(int id, boolean fillFlag, int width, int height, int depth, int clutId,
                             int depth3PixelCode, int depth2PixelCode, int depth1PixelCode, SparseArray objects) {
        this.id = id;
        this.fillFlag = fillFlag;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.clutId = clutId;
        this.depth3PixelCode = depth3PixelCode;
        this.depth2PixelCode = depth2PixelCode;
        this.depth1PixelCode = depth1PixelCode;
        this.objects = objects;
    }
}
