// Stand-in for a library URI resolver (renamed, not served).
package uris

fun interface UriResolver {
    fun resolve(uri: android.net.Uri?): Any?
}
