package handlers

import app.serial.DescriptorLambda
import com.welroto.image.to.pdf.SharePdfActivity

/** The share flow's permission result: DescriptorLambda's kind 7 for the activity. */
@Suppress("UNCHECKED_CAST")
class SharePdfResultHandler(activity: SharePdfActivity, kind: Int) :
    (Boolean) -> Unit by (DescriptorLambda(activity, kind) as (Boolean) -> Unit)
