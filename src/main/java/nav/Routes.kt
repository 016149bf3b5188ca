/*
 * Serializable navigation routes; only PdfViewerRoute carries an argument, the path.
 */
package nav

import kotlinx.serialization.Serializable

@Serializable
object MainRoute

@Serializable
object ImageGridRoute

/** The PDF-list screen. */
@Serializable
object PdfListRoute

@Serializable
data class PdfViewerRoute(val path: String)
