/*
 * Wraps an ad call as a click handler. Each time the handler is invoked, it passes the activity
 * and the view model to NativeAdsUtils.showAd, together with a NavigateAfterAdAction that holds
 * the nav controller and the image selection.
 */
package com.welroto.image.to.pdf.presentaion.screen

import actions.NavigateAfterAdAction
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import com.welroto.image.to.pdf.admob.NativeAdsUtils
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel

fun ShowInterstitialAction(
    activity: ComponentActivity,
    imageViewModel: ImageViewModel,
    navController: NavController,
    imageSelect: SnapshotStateList<Any>
): () -> Unit {
    return {
        NativeAdsUtils.showAd(activity, imageViewModel, NavigateAfterAdAction(3, navController, imageSelect))
    }
}
