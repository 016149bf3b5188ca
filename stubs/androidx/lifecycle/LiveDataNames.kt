// Shortened names of LiveData's members that the tree uses, handed on to androidx.lifecycle.
package androidx.lifecycle

/** setValue. */
fun <T> MutableLiveData<T>.g(value: T) { this.value = value }

/** observe. */
fun <T> LiveData<T>.d(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
