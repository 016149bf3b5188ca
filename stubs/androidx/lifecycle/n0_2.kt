// androidx's ViewModel under a machine-shortened name: hands on to the served library.
package androidx.lifecycle

typealias n0_2 = ViewModel
