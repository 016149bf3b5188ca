// Stand-in for kotlinx.serialization's class descriptor builder (renamed here): collects the elements in order.
package app.serial

class DescriptorBuilder {
    var annotations: List<Annotation> = emptyList()
    val elementNames: MutableList<String> = ArrayList()
    val elementDescriptors: MutableList<Descriptor> = ArrayList()
    val elementAnnotations: MutableList<List<Annotation>> = ArrayList()
    val elementOptionality: MutableList<Boolean> = ArrayList()

    companion object {
        @JvmStatic
        fun addElement(builder: DescriptorBuilder, name: String, descriptor: Descriptor, annotations: List<Annotation> = emptyList(), isOptional: Boolean = false) {
            // A repeated name is simply added here, while kotlinx.serialization's builder throws
            // IllegalArgumentException for it.
            builder.elementNames.add(name)
            builder.elementDescriptors.add(descriptor)
            builder.elementAnnotations.add(annotations)
            builder.elementOptionality.add(isOptional)
        }
    }
}
