// Stand-in for ExoPlayer's ParsingLoadable under this tree's name: what to load and parse, and its result.
package upstream;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.StatsDataSource;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Unlike ExoPlayer's ParsingLoadable, nothing here loads or parses, so result holds only what
 * callers set.
 */
public class ParsingTask implements LoadTask {
    private static final AtomicLong IDS = new AtomicLong();

    public final long taskId = IDS.getAndIncrement();
    public final StatsDataSource dataSource;
    public final DataSpec dataSpec;
    public final int type;
    public final Object parser;
    public Object result;

    public ParsingTask(DataSource dataSource, Uri uri, int type, Object parser) {
        this.dataSource = new StatsDataSource(dataSource);
        this.dataSpec = new DataSpec(uri);
        this.type = type;
        this.parser = parser;
    }
}
