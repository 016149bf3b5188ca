package com.welroto.image.to.pdf.admob

/**
 * type is stored but invoke never reads it, so all wrappers behave alike.
 */
class CloseCallbackWrapper(private val onClose: () -> Unit, private val type: Int) : () -> Unit {
    // Every type simply forwards to onClose.
    override fun invoke() {
        onClose.invoke()
    }
}
