/*
 * A singleton factory whose c ignores the extras and builds the ViewModel from the class's Java
 * class through ViewModelCreator.create.
 */
package app.coroutines.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.p0_2
import creation.ViewModelCreator
import app.viewmodel.extras.CopiedExtras
import kotlin.jvm.internal.c_2

object ViewModelFactory : p0_2 {

    override fun c(modelClass: c_2, extras: CopiedExtras): ViewModel =
        ViewModelCreator.create(modelClass.java)
}
