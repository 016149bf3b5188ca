// Stand-in for kotlinx.serialization's SerialDescriptor (renamed here): the members its fragments use.
package app.serial

import kotlinx.serialization.descriptors.SerialKind

interface Descriptor {
    val serialName: String
    val kind: SerialKind
    val elementsCount: Int
    val isInline: Boolean
    val isNullable: Boolean

    fun getElementName(index: Int): String

    fun getElementDescriptor(index: Int): Descriptor

    fun isElementOptional(index: Int): Boolean
}
