// Stand-in for Firestore's document reference (not served): a document key with a target or batch id.
package app.delivery

class OrderedEntry(@JvmField val key: com.google.firebase.firestore.model.h_2, @JvmField val position: Int)
