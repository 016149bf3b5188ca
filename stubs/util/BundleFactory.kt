// Stand-in for the Hisavana SDK's event bundle factory (not served): a fresh bundle, or a copy of the given one.
package util

import android.os.Bundle

object BundleFactory {
    @JvmStatic
    fun newBundle(base: Bundle?): Bundle = if (base == null) Bundle() else Bundle(base)
}
