/*
 * Route model carrying a list of image strings, serialized by CreatePdfModelSerializer, which
 * reuses the element serializer kept in the companion.
 */
package nav

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = CreatePdfModelSerializer::class)
data class CreatePdfModel(val img: List<String>) {
    companion object {
        internal val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(String.serializer()))
    }
}
