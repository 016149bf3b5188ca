// Shortened names of androidx.core's ContentInfoCompat pieces (API 31 builder), handed on to android.view.ContentInfo.
package androidx.core.view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import contentinfo.ContentInfoWrapper

object c_2 {
    @JvmStatic
    fun m(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

    @JvmStatic
    fun v(builder: ContentInfo.Builder, uri: Uri?) {
        builder.setLinkUri(uri)
    }

    @JvmStatic
    fun w(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }
}

/** A builder of content info. */
interface d_2 {
    fun build(): g_2
    fun h(uri: Uri?)
    fun p(flags: Int)
    fun setExtras(bundle: Bundle?)
}

/** Content info: the compat form of what the builder made. */
class g_2(@JvmField val a: ContentInfoWrapper) {
    fun toContentInfoCompat(): ContentInfoCompat = ContentInfoCompat.toContentInfoCompat(a.a)
}
