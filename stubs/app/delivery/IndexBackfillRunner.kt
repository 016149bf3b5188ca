// Stand-in for Firestore's index backfiller (not served): its index manager, documents view and budget.
package app.delivery

import com.google.common.reflect.x_2

class IndexBackfillRunner(indexManager: IndexStore, documentsView: x_2, @JvmField val maxDocumentsToProcess: Int) {
    @JvmField
    val indexStoreRef = IndexRef(IndexHolder(indexManager))

    @JvmField
    val documentsStoreRef = DocumentsRef(DocumentsHolder(documentsView))

    class IndexRef(@JvmField val store: IndexHolder)

    class IndexHolder(@JvmField val indexManager: IndexStore)

    class DocumentsRef(@JvmField val store: DocumentsHolder)

    class DocumentsHolder(@JvmField val documentsView: x_2)
}
