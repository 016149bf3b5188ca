/*
 * Serves as a one-argument callback in two modes chosen by variant. Mode 0 passes a Boolean result
 * and four captured values to CreatePdfScreen.onCreateResult. Any other mode treats the argument
 * as a LazyListScope and adds one lazy item per entry of a list read from state. The five fields
 * are shared slots whose meaning depends on the mode.
 */
package com.welroto.image.to.pdf.presentaion.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.a
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel
import kotlin.jvm.functions.Function1

class LazyPdfListLambda private constructor(
    val variant: Int,
    val imageListState: State<*>,
    val activity: Any?,
    val imageViewModel: Any?,
    val navController: Any?

) : Function1<Any?, Unit> {

    /**
     * Mode 0 stores its arguments shifted: state goes in imageListState, linkedState in activity,
     * extraState in imageViewModel and context in navController, and invoke casts them back from
     * those same slots.
     */
    constructor(state: MutableState<*>, context: Context, linkedState: MutableState<*>, extraState: MutableState<*>) : this(
        0, state, linkedState, extraState, context
    )

    constructor(imageListState: State<*>, activity: ComponentActivity, imageViewModel: ImageViewModel, navController: NavController) : this(
        1, imageListState, activity, imageViewModel, navController
    )

    override operator fun invoke(result: Any?) {
        when (variant) {
            0 -> CreatePdfScreen.onCreateResult(
                imageListState as MutableState<*>,
                navController as Context,
                activity as MutableState<*>,
                imageViewModel as MutableState<*>,
                result as Boolean
            )
            else ->{
                val lazyListScope = result as LazyListScope
                val imagePaths = imageListState
                val hostActivity = activity as ComponentActivity
                val viewModel = imageViewModel as ImageViewModel
                val navController = this.navController as NavController

                // The list is read when the scope callback runs, and its size is the item count,
                // so three paths register three items in one interval.
                val pdfList = imagePaths.value as List<*>
                val itemKey = ItemsNullKeyLambda
                val size = pdfList.size
                val contentType = ItemsContentTypeLambda(itemKey, pdfList)
                val itemContent = ItemsContentLambda(pdfList, hostActivity, viewModel, navController)
                val composableItem = androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, itemContent)
                // Register all list entries as a single interval of the lazy column
                val intervalContent = lazyListScope as androidx.compose.foundation.lazy.h_2
                val interval = androidx.compose.foundation.lazy.g_2(null, contentType, composableItem)
                intervalContent.a.a(size, interval)
            }
        }
    }
}
