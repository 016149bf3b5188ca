/*
 * Re-runs one of four screen composables with a fresh Composer, casting the stored arguments back
 * to each screen's parameter types. Every variant sends changedFlags with its lowest bit set
 * through c_2.b0, so 6 becomes 7 and 7 stays 7.
 */
package com.welroto.image.to.pdf.presentaion.screen

import android.content.SharedPreferences
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.c_2
import androidx.navigation.NavController
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel
import home.HomeScreen
import kotlin.jvm.functions.Function2

class ScreenRecomposeLambda(
    val changedFlags: Int,
    val variant: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * This constructor swaps slots: ScreenRecomposeLambda(nav, paths, vm, 4, 0) stores nav in
     * firstArg, vm in secondArg and paths in thirdArg, which matches what variant 0 casts.
     */
    constructor(firstArg: Any?, thirdArg: Any?, imageViewModel: ImageViewModel, changedFlags: Int, variant: Int) : this(
        changedFlags, variant, firstArg, imageViewModel, thirdArg
    )

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> ScreenContentComposables.ImagesScreen(
                firstArg as NavController,
                secondArg as ImageViewModel,
                thirdArg as List<String>,
                composer,
                c_2.b0(changedFlags or 1)
            )
            1 -> ScreenContentComposables.RatingDialog(
                firstArg as SharedPreferences?,
                secondArg as Function0<Unit>,
                thirdArg as RatingDialogCallback?,
                composer,
                c_2.b0(changedFlags or 1)
            )
            // PdfScreen takes thirdArg before secondArg, so a String must sit in thirdArg and the
            // view model in secondArg.
            2 -> ScreenContentComposables.PdfScreen(
                firstArg as NavController,
                thirdArg as String,
                secondArg as ImageViewModel,
                composer,
                c_2.b0(changedFlags or 1)
            )
            else -> HomeScreen.content(
                firstArg as MutableState<Any?>,
                thirdArg as MutableState<Any?>,
                secondArg as ImageViewModel,
                composer,
                c_2.b0(changedFlags or 1)
            )
        }
    }
}
