// Stand-in for a library catalog entry (renamed, not served).
package catalog

class CatalogEntry(
    @JvmField val count: Int,
    @JvmField val weight: Float,
    @JvmField val title: String,
    @JvmField val subtitle: String
)
