/*
 * Hand-written kotlinx.serialization serializer for CreatePdfModel, with one element "img" at
 * index 0 encoded by the list-of-strings serializer from CreatePdfModel's companion. serialize
 * writes that element inside a structure. deserialize reads element indexes until DECODE_DONE,
 * sets one bit in a mask for each field it has seen, and fails if img was never read. The
 * file-level suppressions and opt-in give access to the library's internal GeneratedSerializer,
 * descriptor class and missing-field helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package nav

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CreatePdfModelSerializer : GeneratedSerializer<CreatePdfModel> {
    /**
     * The element count of 1 must match the single addElement call; false marks img as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welroto.image.to.pdf.navigation.CreatePdfModel", CreatePdfModelSerializer, 1).apply {
        addElement("img", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CreatePdfModel) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, CreatePdfModel.childSerializers[0] as KSerializer<List<String>>, value.img)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CreatePdfModel {
        // Bit 0 records that img has been decoded.
        var bitMask0 = 0
        var local0: List<String>? = null

        decoder.decodeStructure(descriptor) {
            var input = true
            while (input) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> input = false
                    0 -> {
                        local0 = decodeSerializableElement(descriptor, 0, CreatePdfModel.childSerializers[0]) as List<String>
                        bitMask0 = bitMask0 or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // For input with no img the mask stays 0, and 0 and 1 is 0, not 1, so the missing-field
        // error is thrown.
        if (bitMask0 and 0x1 != 0x1) {
            throwMissingFieldException(bitMask0, 0x1, descriptor)
        }
        // Reached only when bit 0 is set, so local0 has been assigned.
        return CreatePdfModel(local0!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(CreatePdfModel.childSerializers[0])
    }
}
