// Stand-in for ExoPlayer's load event data (renamed, not served).
package source

class LoadData(@JvmField val dataType: Int)

class LoadInfo(@JvmField val bytesLoaded: Long)
