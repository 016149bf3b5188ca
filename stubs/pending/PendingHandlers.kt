// Temporary stand-ins (issue 3) for app files not yet in the build; each goes when its issue builds the real one.
package handlers

import com.welroto.image.to.pdf.SharePdfActivity

/** app/serial/DescriptorLambda.kt kind 7 (issue 5): the share flow's permission result. */
class SharePdfResultHandler(val activity: SharePdfActivity, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {}
}
