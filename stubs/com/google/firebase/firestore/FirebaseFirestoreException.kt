// Stand-in for Firestore's exception (not served).
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String) : Exception(message)
