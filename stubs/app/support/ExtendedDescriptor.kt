// Stand-in for a kotlinx.serialization descriptor with its element names at hand (renamed here).
package app.support

interface ExtendedDescriptor {
    val elementsCount: Int
    val elementNames: Array<String>
}
