// Stand-in for kotlinx.serialization's String serializer (renamed here): its primitive descriptor.
package app.support

import app.serial.Descriptor
import app.util.DescriptorBuilders
import kotlinx.serialization.descriptors.PrimitiveKind

object TypeNameSerializer : DescribedSerializer {
    override val descriptor: Descriptor = DescriptorBuilders.buildBareDescriptor("kotlin.String", PrimitiveKind.STRING, arrayOf())
}
