// Stand-in for Firestore's encoded path (not served): segments joined by "/".
package encoding

import com.google.firebase.firestore.model.m_2

object PathEncoder {
    @JvmStatic
    fun encode(path: m_2): String = path.segments.joinToString("/")

    @JvmStatic
    fun decode(encoded: String): m_2 = m_2(if (encoded.isEmpty()) emptyList() else encoded.split("/"))
}
