/*
 * A function value that ignores its argument and always returns null.
 */
package com.welroto.image.to.pdf.presentaion.screen

object ItemsNullKeyLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }

}
