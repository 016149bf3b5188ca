// Stand-in for Firebase components (not served): component sources, creators and qualified types.
package components

interface ComponentSource

interface ComponentCreator {
    fun create(container: ComponentSource?): Any?
}

data class QualifiedType(@JvmField val qualifier: String?, @JvmField val type: Class<*>) {
    companion object {
        @JvmStatic
        fun of(type: Class<*>): QualifiedType = QualifiedType(null, type)
    }
}
