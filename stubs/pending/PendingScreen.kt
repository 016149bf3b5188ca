// Temporary stand-ins (issue 3) for app files not yet in the build; each goes when its issue builds the real one.
package com.welroto.image.to.pdf.presentaion.screen

/** screen/ExportPdfAction.kt (issue 4). */
typealias ExportPdfAction = () -> Unit

/** screen/LazyPdfListLambda.kt (issue 4): the PDF-creation result. */
typealias LazyPdfListLambda = (Boolean) -> Unit
