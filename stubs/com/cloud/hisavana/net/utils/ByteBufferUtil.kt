// Stand-in for the Hisavana byte buffer helper (not served): reads a file, and copies a buffer out.
package com.cloud.hisavana.net.utils

import java.io.File
import java.nio.ByteBuffer

object ByteBufferUtil {
    @JvmStatic
    fun a(file: File): ByteBuffer = ByteBuffer.wrap(file.readBytes())

    @JvmStatic
    fun b(buffer: ByteBuffer): ByteArray = ByteArray(buffer.remaining()).also { buffer.duplicate().get(it) }
}
