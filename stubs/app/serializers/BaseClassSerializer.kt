// Stand-in for kotlinx.serialization's polymorphic serializer (renamed here): its base class and annotations.
package app.serializers

open class BaseClassSerializer(val classAnnotatedSerialName: Any, val annotations: List<Annotation> = emptyList())
