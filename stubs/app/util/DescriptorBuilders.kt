// Stand-in for kotlinx.serialization's descriptor builders (renamed here): build a descriptor from its elements.
package app.util

import kotlinx.serialization.descriptors.SerialKind
import app.serial.Descriptor
import app.serial.DescriptorBuilder
import app.serial.SerialDescriptorImpl

object DescriptorBuilders {
    /**
     * Unlike kotlinx's buildSerialDescriptor, this accepts a blank name and the CLASS kind.
     */
    @JvmStatic
    fun buildDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<Descriptor>, builderAction: (DescriptorBuilder) -> Any?): Descriptor {
        val builder = DescriptorBuilder()
        builderAction(builder)
        return SerialDescriptorImpl(serialName, kind, builder.elementNames.size, typeParameters.toList(), builder)
    }

    @JvmStatic
    fun buildBareDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<Descriptor>): Descriptor =
        buildDescriptor(serialName, kind, typeParameters) {}
}
