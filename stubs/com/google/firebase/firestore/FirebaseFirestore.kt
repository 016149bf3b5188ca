// Stand-in for Firebase Firestore (not served): one instance whose documents live in memory, in a store that
// starts empty; only a test's own call puts a document in.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson

class FirebaseFirestore private constructor() {
    internal val documents = HashMap<String, Map<String, Any?>>()

    fun collection(path: String) = CollectionReference(this, path)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

class CollectionReference(private val firestore: FirebaseFirestore, private val path: String) {
    fun document(id: String) = DocumentReference(firestore, "$path/$id")
}

class DocumentReference(private val firestore: FirebaseFirestore, private val path: String) {
    /**
     * The task is already complete here, unlike Firestore, whose get completes later.
     */
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(firestore.documents[path]))

    fun set(data: Map<String, Any?>): Task<Void> {
        firestore.documents[path] = data
        return Tasks.forResult(null)
    }
}

class DocumentSnapshot(private val data: Map<String, Any?>?) {
    /** The fields mapped by name onto the class (its no-argument form keeps the rest), or null with no document. */
    fun <T> toObject(type: Class<T>): T? = data?.let { Gson().run { fromJson(toJsonTree(it), type) } }
}
