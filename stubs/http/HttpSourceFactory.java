// Stand-in for ExoPlayer's HTTP data source factory under another name: hands on to it.
package http;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public class HttpSourceFactory {
    public final int kind;
    public final DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();

    public HttpSourceFactory(int kind) {
        this.kind = kind;
    }

    public DataSource createRequest() {
        return factory.createDataSource();
    }
}
