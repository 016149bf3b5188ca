// Stand-in for a kotlinx.serialization serializer that carries class annotations (renamed here).
package app.support

open class AnnotatedSerializer(val annotations: List<Annotation>)
