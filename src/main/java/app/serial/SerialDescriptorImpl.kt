/*
 * Holds a serial descriptor built from a DescriptorBuilder, copying the builder's element lists
 * into arrays so that lookups by index are direct. Equality compares the serial name, the type
 * parameters, the element count, and each element descriptor's serial name and kind. The hash is
 * computed once, on first use, through DescriptorUtils.
 */
package app.serial

import kotlinx.serialization.descriptors.SerialKind
import app.support.CachedNames
import app.support.DescriptorUtils
import app.util.VectorCache

internal class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<Descriptor>,
    builder: DescriptorBuilder,
) :
    Descriptor, CachedNames {
    override val isInline = false
    val annotations: List<Annotation> = builder.annotations
    private val names = builder.elementNames

    /**
     * Duplicate element names collapse to one entry in this set but stay separate in elementNames.
     */
    val uniqueNames = names.toHashSet()

    val elementNames = names.toTypedArray()
    val elementDescriptors = DescriptorUtils.toArray(builder.elementDescriptors)
    val elementAnnotations = builder.elementAnnotations.toTypedArray()
    val elementOptionals = builder.elementOptionality.toBooleanArray()

    init {
        // The name-to-index map is built but not kept
        elementNames.withIndex().map { it.value to it.index }.toMap()
    }

    val typeParameterDescriptors = DescriptorUtils.toArray(typeParameters)

    /**
     * Computed on the first hashCode call and then reused. DescriptorInvoker kind 0 runs the same
     * computation without caching it.
     */
    val hashCodeValue by lazy {
        DescriptorUtils.hashCodeOf(this, typeParameterDescriptors)
    }


    override val serialNames: Set<String> get() = uniqueNames
    override val isNullable: Boolean get() = false
    /**
     * An index outside the element arrays throws ArrayIndexOutOfBoundsException.
     */
    override fun getElementName(index: Int) = elementNames[index]
    override fun getElementDescriptor(index: Int) = elementDescriptors[index]
    override fun isElementOptional(index: Int) = elementOptionals[index]
    override fun hashCode(): Int = hashCodeValue

    /**
     * Element names, annotations and optionality are not compared, so two descriptors whose
     * elements have the same types but different names are equal.
     */
    override fun equals(other: Any?): Boolean { return when {
        other !is SerialDescriptorImpl -> false
        this === other -> true
        this.serialName != other.serialName -> false
        !typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) -> false
        this.elementsCount != other.elementsCount -> false
        else -> {
            var i = 0
            val count = elementsCount
            while (i < count) {
                // The other descriptor's elements are read by index; the count check above
                // guarantees that both sides have the same number of elements.
                if (elementDescriptors[i].serialName != other.getElementDescriptor(i).serialName ||
                    elementDescriptors[i].kind != other.getElementDescriptor(i).kind
                ) {
                    return false
                }
                ++i
            }
            true
        }
    } }


    /**
     * Produces text such as "Name(a: A, b: B)", where each entry is an element name followed by
     * its descriptor's serialName.
     */
    override fun toString(): String = VectorCache.range(0, elementsCount)
        .joinToString(", ", "${serialName}(", ")") { elementNames[it] + ": " + elementDescriptors[it].serialName }
}
