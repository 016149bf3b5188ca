// Stand-in for ExoPlayer's timestamp search result: its type, a time and a byte position.
package extract;

public final class SeekResult {
    public static final SeekResult NO_RESULT = new SeekResult(-3, -9223372036854775807L, -1);

    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public SeekResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }
}
