// Stand-in for ExoPlayer's data source names: hand on to ExoPlayer's data sources.
package source

import android.content.Context
import com.google.android.exoplayer2.upstream.DefaultDataSource

typealias DataSource = com.google.android.exoplayer2.upstream.DataSource

interface SourceFactory {
    fun createRequest(): DataSource
}

class ContextDataSource(context: Context?, base: DataSource) : DataSource by DefaultDataSource(context!!, base)
