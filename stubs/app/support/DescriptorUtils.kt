// Stand-in for kotlinx.serialization's descriptor helpers (renamed here): compact arrays and the descriptor hash.
package app.support

import app.serial.Descriptor

object DescriptorUtils {
    private val EMPTY = arrayOf<Descriptor>()

    @JvmStatic
    fun toArray(descriptors: List<Descriptor>?): Array<Descriptor> =
        if (descriptors.isNullOrEmpty()) EMPTY else descriptors.toTypedArray()

    /** Combines the name, the type parameters, the element names and each element's name and kind. */
    @JvmStatic
    fun hashCodeOf(descriptor: Descriptor, typeParameters: Array<Descriptor>): Int {
        val elements = 0 until descriptor.elementsCount
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParameters.contentHashCode()
        result = 31 * result + elements.fold(1) { hash, i -> 31 * hash + descriptor.getElementName(i).hashCode() }
        return 31 * result + elements.fold(1) { hash, i ->
            val element = descriptor.getElementDescriptor(i)
            31 * hash + 31 * element.serialName.hashCode() + element.kind.hashCode()
        }
    }
}
