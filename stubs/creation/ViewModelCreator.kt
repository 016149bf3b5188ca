// Stand-in for androidx's NewInstanceFactory (renamed here): a view model made by its no-argument constructor.
package creation

import androidx.lifecycle.ViewModel

object ViewModelCreator {
    @JvmStatic
    fun create(modelClass: Class<*>): ViewModel = modelClass.getDeclaredConstructor().newInstance() as ViewModel
}
