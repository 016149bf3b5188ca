// Stand-in for emoji2's background font loader (renamed): its context.
package emoji

class EmojiFontLoader(@JvmField val context: android.content.Context)
