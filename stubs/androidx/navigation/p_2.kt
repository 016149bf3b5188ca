// Bridge for navigation's NavController under its shortened name p_2: hands on to the real class.
package androidx.navigation

typealias p_2 = NavController

fun p_2.n(): Boolean = popBackStack()
