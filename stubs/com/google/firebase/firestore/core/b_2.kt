// Stand-in for Firestore's async event listener under a machine-shortened name: b: the listener, c: muted.
package com.google.firebase.firestore.core

class b_2(@JvmField val b: Listener) {
    @JvmField
    @Volatile
    var c = false

    fun interface Listener {
        fun a(value: Any?, error: com.google.firebase.firestore.FirebaseFirestoreException?)
    }
}
