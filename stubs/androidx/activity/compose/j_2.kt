// Stand-in for activity-compose's ManagedActivityResultLauncher under a machine-shortened name: hands on to it.
package androidx.activity.compose

typealias j_2 = ManagedActivityResultLauncher<String, Boolean>

fun j_2.a(input: String) = launch(input)
