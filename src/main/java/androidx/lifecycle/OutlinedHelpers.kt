/*
 * Groups small stateless helpers, each doing one short step. They build strings from pieces,
 * append exception text and send it to a logger, wrap numbers or float arrays into PDF objects and
 * put them into a dictionary, size a varint, do integer arithmetic, inflate a layout, and throw
 * ClassCastException for any non-null argument. The helpers don't call each other. Builders and
 * dictionaries come from the caller and are changed in place.
 */
package androidx.lifecycle

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cloud.hisavana.sdk.AdSdkLogger
import com.google.android.gms.internal.ads.Cz
import com.google.protobuf.CodedOutputStream
import com.google.android.gms.internal.ads.ga
import com.google.android.gms.internal.ads.lz
import com.google.android.gms.internal.measurement.K2_2
import com.google.android.gms.internal.measurement.w2_2
import com.google.android.gms.measurement.internal.R0_2
import com.google.android.gms.measurement.internal.l1_2
import com.itextpdf.text.pdf.ByteBuffer
import com.itextpdf.text.pdf.PdfArray
import com.itextpdf.text.pdf.PdfDictionary
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfNumber
import logging.LogHelper
import model.Entry
import time.Clock

import java.io.IOException

object OutlinedHelpers {
@JvmStatic
fun putFloatArray(floats: FloatArray?, values: PdfDictionary, pdfName: PdfName?) {
    val dictionary = PdfArray(floats)
    values.put(pdfName, dictionary)
}

@JvmStatic
fun logVerbose(value: Int, msg: String, TAG: String?) {
    // TAG goes first to ga.v, and value is appended to msg: logVerbose(3, "n=", "T") passes "T"
    // and "n=3".
    ga.v(TAG, msg + value)
}

@JvmStatic
fun logStackTrace(e: Exception?, sb: StringBuilder, logger: AdSdkLogger, TAG: String?) {
    // sb keeps the stack trace after the call, so reusing it carries the trace into later
    // messages; a null e appends an empty string.
    sb.append(Log.getStackTraceString(e))
    logger.error(TAG, sb.toString())
}

@JvmStatic
fun varintSizePlus(a: Int, b: Int, c: Int): Int {
    // a is sized as an unsigned varint of 1 to 5 bytes, so a negative a counts 5:
    // varintSizePlus(300, 2, 3) = 2 + 2 + 3 = 7.
    return CodedOutputStream.computeUInt32SizeNoTag(a) + b + c
}

/**
 * Example: multiplyAddMultiply(2, 3, 4, 5) = (2 * 3 + 4) * 5 = 50. Int overflow wraps.
 */
@JvmStatic
fun multiplyAddMultiply(a: Int, b: Int, c: Int, d: Int) = (a * b + c) * d

/**
 * Multiplies before the integer division: scaledAtLeast(7, 3, 2, 1, 20) = 21 / 2 + 1 = 11, raised to 20. c of
 * 0 throws ArithmeticException.
 */
@JvmStatic
fun scaledAtLeast(a: Int, b: Int, c: Int, d: Int, e: Int) = a.times(b).div(c).plus(d).coerceAtLeast(e)

/**
 * Long arithmetic that wraps on overflow: multiplyAdd(2, 3, 4, 5) = 6 + 4 + 5 = 15.
 */
@JvmStatic
fun multiplyAdd(t: Long, u: Long, v: Long, w: Long) = t * u + v + w

@JvmStatic
fun inflate(layout: Int, root: ViewGroup?): View {
    // With a non-null root, the new view is attached to root and root is returned instead of the
    // inflated view.
    return LayoutInflater.from(com.google.firebase.b_2.t()).inflate(layout, root)
}

@JvmStatic
fun com.google.android.gms.measurement.internal.g0_2.checkedServiceClient(): R0_2 {
    val r = o()
    r.D()
    r.H()
    return r
}

@JvmStatic
fun appendName(pdfName: PdfName, buffer: ByteBuffer, name: String?): ByteBuffer {
    // The same buffer is returned, so calls can chain.
    return buffer.append(pdfName.bytes).append(name)
}

@JvmStatic
fun checkedGet(bundle: Bundle?, bundleName: String?, value: String?, valueName: String?, key: String?): Any? {
    kotlin.jvm.internal.h_2.f(bundle, bundleName)
    kotlin.jvm.internal.h_2.f(value, valueName)
    return bundle!!.get(key)
}

@JvmStatic
fun appendDescription(entry: Entry, flag: Boolean, sb: StringBuilder): String {
    // The whole accumulated text is returned, not only the description.
    sb.append(entry.describe(flag))
    return sb.toString()
}

@JvmStatic
fun appendMessage(e: IOException, sb: StringBuilder): String {
    sb.append(e.message)
    return sb.toString()
}

@JvmStatic
fun surround(c: Class<*>?, expect: String, actual: String?): String {
    // A Class prints as "class " or "interface " plus its name, and null prints "null":
    // surround(String::class.java, "a ", " b") gives "a class java.lang.String b".
    return StringBuilder(expect).append(c).append(actual).toString()
}

@JvmStatic
fun appendMessage(e: Exception, sb: StringBuilder): String {
    sb.append(e.message)
    return sb.toString()
}

@JvmStatic
fun withPrefix(value: Any?, msg: String): String {
    return StringBuilder(msg).append(value).toString()
}

@JvmStatic
fun concat(first: String, second: String?, third: String?, fourth: String?, fifth: String?): String {
    // Null pieces show up as "null": concat("a", null, "b", "c", "d") = "anullbcd".
    return StringBuilder(first).apply {
        append(second)
        append(third)
        append(fourth)
        append(fifth)
    }.toString()
}

@JvmStatic
fun concatBuilder(first: String,
      second: String?,
      third: String?,
      fourth: String?,
      fifth: String?): StringBuilder {
    // Joins the same way as concat but returns the builder, so the caller can keep appending.
    return StringBuilder(first).apply {
        append(second)
        append(third)
        append(fourth)
        append(fifth)
    }
}

@JvmStatic
fun putNumber(value: Int, dictionary: PdfDictionary, to: PdfName?) {
    dictionary.put(to, PdfNumber(value))
}

@JvmStatic
fun logDebug(v: Int, msgLabel: String, msg: String?) {
    // msg goes first to LogHelper.log, and the label joined with v goes second: logDebug(2, "try
    // ", "T") passes "T" and "try 2".
    LogHelper.log(msg, msgLabel + v)
}

@JvmStatic
fun Clock.putCurrentTime(item: Bundle, key: String?) {
    // Stores wall-clock milliseconds, which can move backwards if the device clock is changed.
    item.putLong(key, System.currentTimeMillis())
}

// Only null passes the cast these checks stand for; any other value fails it.
@JvmStatic
fun requireNull(what: lz?) {
    if (what != null) throw ClassCastException()
}

@JvmStatic
fun requireNull(what: Cz?) {
    if (what != null) throw ClassCastException()
}

@JvmStatic
fun requireNull(what: w2_2?) {
    if (what != null) throw ClassCastException()
}

@JvmStatic
fun requireNull(what: K2_2?) {
    if (what != null) throw ClassCastException()
}

@JvmStatic
fun w(measurement: l1_2) {
    measurement.d().D()
    measurement.c0()
}

@JvmStatic
fun logMessage(e: Exception, sb: StringBuilder, logger: AdSdkLogger, TAG: String?) {
    // Like logStackTrace but with only the message, or "null" when there is none; sb keeps that
    // text after the call.
    sb.append(e.message)
    logger.error(TAG, sb.toString())
}

@JvmStatic
fun logVerbose(value: String?, msgLabel: String, msg: String?) {
    // logVerbose("x", "got ", "T") passes "T" and "got x"; a null value adds "null".
    ga.v(msg, msgLabel + value)
}

@JvmStatic
fun StringBuilder.appendPair(first: Int,
                    separator: String?,
                    second: Int,
                    suffix: String?) {
    // sb.appendPair(3, "/", 4, " done") appends "3/4 done"; a null separator or suffix appends
    // "null".
    append(first)
    append(separator)
    append(second)
    append(suffix)
}
}
