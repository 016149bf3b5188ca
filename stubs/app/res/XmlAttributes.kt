// Stand-in for androidx's TypedArrayUtils (renamed here): whether the XML names an android: attribute.
package app.res

import org.xmlpull.v1.XmlPullParser

object XmlAttributes {
    @JvmStatic
    fun hasAttribute(parser: XmlPullParser, attrName: String): Boolean =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null
}
