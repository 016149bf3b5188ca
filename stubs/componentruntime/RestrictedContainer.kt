// Stand-in for Firebase's restricted component container (not served): components by qualified type.
package componentruntime

import components.ComponentSource
import components.QualifiedType

class RestrictedContainer(private val components: Map<QualifiedType, Any?>) : ComponentSource {
    fun get(type: Class<*>): Any? = components[QualifiedType.of(type)]

    fun getQualified(type: QualifiedType?): Any? = components[type]

    fun getProvider(type: Class<*>): () -> Any? = { get(type) }

    fun setOfProvider(type: QualifiedType): () -> Set<Any?> = { components.filterKeys { it.type == type.type }.values.toSet() }
}
