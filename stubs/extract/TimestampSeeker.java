// Stand-in for ExoPlayer's binary-search timestamp seeker interface.
package extract;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public interface TimestampSeeker {
    SeekResult searchSeekPoint(ExtractorInput input, long targetSampleTimeUs) throws IOException;

    void initBuffer();
}
