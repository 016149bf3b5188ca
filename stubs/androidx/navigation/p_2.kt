// Stand-in for navigation's NavController under a machine-shortened name: hands on to it.
package androidx.navigation

typealias p_2 = NavController

fun NavController.n() = popBackStack()
