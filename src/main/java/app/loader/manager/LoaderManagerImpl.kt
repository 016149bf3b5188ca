/*
 * A loader manager bound to an owner that, when constructed, obtains a LoaderViewModel from the
 * given store. Its toString shows its own identity hash and the owner's class name and identity
 * hash.
 */
package app.loader.manager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.C_2
import androidx.lifecycle.ViewModelStore

class LoaderManagerImpl(
    val owner: C_2,
    store: ViewModelStore,
) : LoaderManagerBase() {

    init {
        // Builds a ViewModelProvider from the store and LoaderViewModel.FACTORY, then gets LoaderViewModel;
        // the result is not kept.
        ViewModelProvider(
            store,
            LoaderViewModel.FACTORY,
        ).get(
            LoaderViewModel::class,
        )
    }

    override fun toString(): String = buildString {
        append("LoaderManager{")
        append(Integer.toHexString(System.identityHashCode(this@LoaderManagerImpl)))
        append(" in ")

        // Uses the simple class name, or, when that is empty, the text after the last dot of the
        // full name; for example, a.b.Outer$1 gives Outer$1, and a name with no dot past index 0
        // is used whole.
        val properName = owner.javaClass.simpleName.takeIf(String::isNotEmpty) ?: run {
            owner.javaClass.name.let { fullName ->
                fullName.lastIndexOf('.')
                    .takeIf { it > 0 }
                    ?.plus(1)
                    ?.let(fullName::substring)
                    ?: fullName
            }
        }
        append(properName)
        append('{')
        append(Integer.toHexString(System.identityHashCode(owner)))
        append("}}")
    }
}
