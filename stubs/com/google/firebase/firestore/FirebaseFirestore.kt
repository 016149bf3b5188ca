// Stand-in for Firebase Firestore (not served): one instance, never queried by the app.
package com.google.firebase.firestore

class FirebaseFirestore private constructor() {
    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}
