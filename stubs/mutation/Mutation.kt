// Stand-in for Firestore's mutations and document overlays (not served).
package mutation

import com.google.firebase.firestore.model.h_2

open class Mutation(@JvmField val key: h_2)

class PatchedMutation(key: h_2) : Mutation(key)

class DocumentOverlay(@JvmField val largestBatchId: Int, @JvmField val mutation: Mutation)
