// Stand-in for emoji2's metadata load callback (renamed).
package loader

interface LoadCallback {
    fun onLoaded(metadataRepo: androidx.emoji2.text.MetadataRepo)

    fun onFailed(throwable: Throwable?)

    /** The GMA URL loader's end: a null result is a failed load. */
    fun complete(result: Any?) {
        if (result == null) {
            onFailed(null)
        }
    }
}
