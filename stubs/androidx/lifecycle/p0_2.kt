// Stand-in for androidx's ViewModelProvider.Factory under a machine-shortened name: makes a view model of a class.
package androidx.lifecycle

import app.viewmodel.extras.CopiedExtras
import kotlin.jvm.internal.c_2

interface p0_2 {
    fun c(modelClass: c_2, extras: CopiedExtras): ViewModel
}
