// Stand-in for androidx.core's ContentInfo builder helper: sets the flags.
package compat

import android.view.ContentInfo

object ContentInfoHelper {
    @JvmStatic
    fun setFlags(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }
}
