/*
 * Reads float attributes from a TypedArray for the element the XML parser is on, returning a
 * default when the attribute is absent. It also accumulates the changing-configuration mask of
 * every array it reads.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.delivery.FloatBuffer
import app.res.XmlAttributes

internal class AndroidVectorParser(val xmlParser: XmlResourceParser) {
    val buffer = FloatBuffer(13).apply { values = FloatArray(64) }

    var configurations = 0

    fun readFloat(array: TypedArray, attrName: String, index: Int, defaultValue: Float): Float {
        // The attribute is checked on the parser first; if it is missing, the array is not read
        // and the default is returned.
        val value = if (XmlAttributes.hasAttribute(xmlParser, attrName)) {
            array.getFloat(index, defaultValue)
        } else {
            defaultValue
        }
        // The mask is merged even when the default was used, so configurations covers every array
        // passed in.
        addConfigurations(array.changingConfigurations)
        return value
    }

    fun addConfigurations(configurations: Int) {
        // Bitwise OR only adds flags: 0x4 followed by 0x80 leaves 0x84, and bits are never
        // cleared.
        this.configurations = this.configurations or configurations
    }

    /**
     * Equality depends on the parser and the accumulated mask; buffer is neither compared nor
     * hashed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        if (configurations != other.configurations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + configurations
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$configurations)"
    }
}
