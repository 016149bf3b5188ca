/*
 * Pairs each of two Screen objects with the route object that navigation uses.
 */
package com.welroto.image.to.pdf.presentaion.screen

import nav.ImageGridRoute
import nav.PdfListRoute

sealed class Screen(val route: Any) {
    object PickImages : Screen(ImageGridRoute)
    object PdfList : Screen(PdfListRoute)
}
