/*
 * Maps a list index to the content type that the given function returns for that item.
 */
package com.welroto.image.to.pdf.presentaion.screen

class ItemsContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {


    override fun invoke(it: Int): Any? {
        return contentType(items[it])
    }

}
