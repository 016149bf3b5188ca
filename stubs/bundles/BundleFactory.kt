// Stand-in for the event bundle factory under another name (not served): hands on to util.BundleFactory.
package bundles

import android.os.Bundle

object BundleFactory {
    @JvmStatic
    fun newBundle(base: Bundle?): Bundle = util.BundleFactory.newBundle(base)

    @JvmStatic
    fun createBundle(base: Bundle?): Bundle = newBundle(base)
}
