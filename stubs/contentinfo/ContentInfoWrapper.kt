// Stand-in for androidx.core's ContentInfoCompat.Compat31Impl: holds the platform content info.
package contentinfo

import android.view.ContentInfo

class ContentInfoWrapper(@JvmField val a: ContentInfo)
