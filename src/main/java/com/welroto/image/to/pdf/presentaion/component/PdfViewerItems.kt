package com.welroto.image.to.pdf.presentaion.component

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

// The items(...) lambdas of PdfViewer's page list in their compiled form (PageListLambda kind 0): PdfViewer.kt's helpers.

/** Every page has the same (null) content type. */
class NoPageContentType : (Any?) -> Any? by noPageContentType {
    /**
     * This single shared instance serves any list that needs no content types.
     */
    companion object {
        @JvmField
        val INSTANCE = NoPageContentType()
    }
}

/** The content type of page index. */
@Suppress("UNCHECKED_CAST")
class PageContentType(contentType: (Any?) -> Any?, pages: List<*>) :
    (Int) -> Any? by pageContentType(pages as List<Bitmap>, contentType)

/** Draws page index. */
@Suppress("UNCHECKED_CAST")
class PageItemContent(pages: List<*>) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * The cast of pages is unchecked, so a non-Bitmap element fails only when it is read. The
     * function result is cast once here, when the object is built.
     */
    private val item = pageItem(pages as List<Bitmap>) as (LazyItemScope, Int, Composer, Int) -> Unit

    /**
     * Each call forwards every argument unchanged to the stored page drawer.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = item(scope, index, composer, changed)
}
