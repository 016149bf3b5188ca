package com.welroto.image.to.pdf.presentaion.screen

import nav.BannerAdHolder
import nav.ImageGridRoute

sealed class Screen(val route: Any) {
    object PickImages : Screen(ImageGridRoute)
    object PdfList : Screen(BannerAdHolder)
}
