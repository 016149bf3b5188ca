// Stand-in for emoji2's default config factory (renamed): hands on to DefaultEmojiCompatConfig.
package fontconfig

import android.content.Context
import androidx.emoji2.text.DefaultEmojiCompatConfig

object EmojiConfigFactory {
    /** Null when the device has no emoji font provider. */
    @JvmStatic
    fun createFontRequestConfig(context: Context): Config? =
        DefaultEmojiCompatConfig.create(context)?.let { Config(FontMetadataLoader(it)) }

    class Config(@JvmField val metadataLoader: FontMetadataLoader)
}
