// Stand-in for androidx's LoaderManager view model (renamed here): the view model a loader manager keeps in its store.
package app.loader.manager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Unlike androidx's, holds no loaders to destroy when cleared.
 */
class LoaderViewModel : ViewModel() {
    companion object {
        @JvmField
        val FACTORY = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LoaderViewModel() as T
        }
    }
}
