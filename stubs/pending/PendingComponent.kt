// Temporary stand-ins (issue 3) for app files not yet in the build; each goes when its issue builds the real one.
package com.welroto.image.to.pdf.presentaion.component

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compose
import com.google.android.gms.ads.nativead.NativeAdView
import hisavana.HisavanaNativeAd

/** The Google native-ad binding (issue 6). */
fun NativeAdView.bindAdView(ad: HisavanaNativeAd) {}

/** component/FileCardContent.kt (issue 5): kind 0, the export dialog's password field. */
class FileCardContent(val kind: Int, val obj1: Any, val obj2: Any) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val password = obj1 as MutableState<String>
        (composer as Composer).compose { OutlinedTextField(password.value, obj2 as (String) -> Unit, singleLine = true) }
    }
}
