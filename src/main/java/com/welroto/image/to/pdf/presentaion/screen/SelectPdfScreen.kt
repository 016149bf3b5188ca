package com.welroto.image.to.pdf.presentaion.screen

/** The PDF list's item helpers under the names that LazyPdfListLambda and ItemsContentLambda use. */
typealias SelectPdfScreen1 = ItemsNullKeyLambda

typealias SelectPdfScreen3 = ItemsContentTypeLambda

typealias SelectPdfScreen4 = ItemsContentLambda

typealias OpenPdfClickAction = ShowAdThenOpenAction
