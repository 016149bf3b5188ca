// Stand-in for androidx's ViewModelProvider under a machine-shortened name: hands on to the served library.
package A3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

class h_2(store: ViewModelStore, factory: ViewModelProvider.Factory) {
    private val provider = ViewModelProvider(store, factory)

    fun <T : ViewModel> K(modelClass: KClass<T>): T = provider[modelClass]
}
