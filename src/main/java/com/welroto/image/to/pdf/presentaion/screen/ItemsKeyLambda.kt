/*
 * Maps a list index to the key that the given function computes for that item.
 */
package com.welroto.image.to.pdf.presentaion.screen

class ItemsKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {


    override fun invoke(it: Int): Any {
        return key(items[it])
    }

}
