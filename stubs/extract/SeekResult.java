// Stand-in for ExoPlayer's timestamp search result: its type, a time and a byte position.
package extract;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult;

public final class SeekResult {
    public static final SeekResult NO_RESULT = new SeekResult(TimestampSearchResult.TYPE_NO_TIMESTAMP, C.TIME_UNSET, C.INDEX_UNSET);

    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public SeekResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }
}
