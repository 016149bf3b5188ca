// androidx's LifecycleOwner under a machine-shortened name: hands on to the served library.
package androidx.lifecycle

typealias C_2 = LifecycleOwner
