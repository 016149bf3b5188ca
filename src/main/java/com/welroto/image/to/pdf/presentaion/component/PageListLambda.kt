/*
 * Acts as a one-argument function whose behavior depends on kind. Kind 0 registers lazy-list
 * items, with the count and per-item content both drawn from selection. Any other kind toggles an
 * ImageModel's URI string in that same selection, so the list and the toggling share one
 * collection.
 */
package com.welroto.image.to.pdf.presentaion.component

import androidx.compose.foundation.lazy.a
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.n_2
import com.welroto.image.to.pdf.domain.model.ImageModel

class PageListLambda(
    val selection: n_2<*>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Adds one lazy-list item per page.
                val lazyColumn = p1 as androidx.compose.foundation.lazy.n_2
                val contentTypeOf =
                    NoPageContentType.INSTANCE
                // The item count is the selection's size at the moment this runs, which gives one
                // list item per entry.
                val size = selection.size
                val itemType =
                    PageContentType(
                        contentTypeOf,
                        selection
                    )
                val itemBody =
                    PageItemContent(selection)
                val itemContent = composableLambdaInstance(-632812321, true, itemBody)
                val scope = lazyColumn as androidx.compose.foundation.lazy.h_2
                val interval = androidx.compose.foundation.lazy.g_2(null, itemType, itemContent)
                scope.a.a(size, interval)
            }

            else -> {
                val it = p1 as ImageModel
                @Suppress("UNCHECKED_CAST")
                val imageSelect = selection as n_2<String>
                // Entries are matched by the URI's string form, so models whose URIs have equal
                // strings toggle the same entry.
                val isSelected = imageSelect.contains(it.uri.toString())

                // A present URI is removed and an absent one is added, so invoking twice with the
                // same model restores the earlier selection.
                when {
                    isSelected -> {
                        imageSelect.remove(it.uri.toString())
                    }

                    else -> {
                        imageSelect.add(it.uri.toString())
                    }
                }
            }
        }
    }
}
