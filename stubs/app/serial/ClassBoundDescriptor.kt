// Stand-in for kotlinx.serialization's context descriptor (renamed here): a descriptor bound to its base class, named after it.
package app.serial

/**
 * Equality is by identity here, unlike kotlinx.serialization's context descriptor, which equals
 * another with an equal original and class.
 */
class ClassBoundDescriptor(val original: Descriptor, val baseClass: Any) : Descriptor by original {
    override val serialName = "${original.serialName}<${(baseClass as kotlin.jvm.internal.c_2).b()}>"

    override fun toString() = "ClassBoundDescriptor(baseClass: ${baseClass}, original: $original)"
}
