// Stand-in for kotlinx.serialization's CachedNames (renamed here): a descriptor's set of element names.
package app.support

interface CachedNames {
    val serialNames: Set<String>
}
