// androidx's ViewModelStore under a machine-shortened name: hands on to the served library.
package androidx.lifecycle

typealias s0_2 = ViewModelStore
