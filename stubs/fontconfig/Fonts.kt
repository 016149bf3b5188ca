// Stand-in for emoji2's font metadata loader and its callback (renamed): hand on to emoji2.
package fontconfig

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.emoji2.text.MetadataLoaders
import androidx.emoji2.text.MetadataRepo
import loader.LoadCallback
import java.util.concurrent.ThreadPoolExecutor

class FontMetadataLoader(private val config: FontRequestEmojiCompatConfig) {
    @JvmField
    val lock = Any()

    var executor: java.util.concurrent.Executor? = null
        set(value) {
            field = value
            if (value != null) config.setLoadingExecutor(value)
        }

    fun load(callback: FontLoadCallback) = MetadataLoaders.of(config).load(callback)
}

/** Hands the result on, then shuts the loading executor down. */
class FontLoadCallback(private val callback: LoadCallback, private val executor: ThreadPoolExecutor) :
    EmojiCompat.MetadataRepoLoaderCallback() {
    override fun onLoaded(metadataRepo: MetadataRepo) {
        try {
            callback.onLoaded(metadataRepo)
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            callback.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}
