/*
 * Builds the rating callback. Any rating sets the passed state to false and stores currentTime
 * under lastRatingShown. A rating of 4 or more also sets alreadyHave to true and opens the store
 * page with an ACTION_VIEW intent.
 */
package com.welroto.image.to.pdf.presentaion.screen

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

fun RatingDialogCallback(
    onDismiss: MutableState<Boolean>,
    pref: SharedPreferences,
    currentTime: Long,
    context: Context
): (Int) -> Unit {
    return { rating: Int ->
        onDismiss.value = false
        pref.edit().putLong("lastRatingShown", currentTime).apply()

        if (rating >= 4) {
            pref.edit().putBoolean("alreadyHave", true).apply()
            // Open the app's store page
            val playStoreUrl = "https://image-to-pdf-pdf-reader.en.uptodown.com/android"
            val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(playStoreUrl))
            context.startActivity(intent)
        }
    }
}
