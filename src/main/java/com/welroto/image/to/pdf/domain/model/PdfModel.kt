/*
 * Pairs a PDF's file path with its size text, already formatted for display.
 */
package com.welroto.image.to.pdf.domain.model

data class PdfModel(val path: String, val size: String)
