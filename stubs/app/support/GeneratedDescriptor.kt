// Stand-in for kotlinx.serialization's plugin-generated descriptor (renamed here): its element names.
package app.support

import app.serial.Descriptor

interface GeneratedDescriptor : Descriptor {
    val elementNames: Array<String>
}
