/*
 * A no-argument callback that finishes the given SharePdfActivity when invoked.
 */
package com.welroto.image.to.pdf.presentaion.screen

import com.welroto.image.to.pdf.SharePdfActivity

class FinishActivityAction(val sharePdfActivity: SharePdfActivity) : () -> Unit {
    override fun invoke() {
        sharePdfActivity.finish()
    }
}
