// Stand-in for kotlinx.serialization's Triple serializer (renamed here): the serializers of its three parts.
package app.support

import app.serial.Descriptor

interface DescribedSerializer {
    val descriptor: Descriptor
}

class TripleSerializer(val firstSerializer: DescribedSerializer, val secondSerializer: DescribedSerializer, val thirdSerializer: DescribedSerializer)
