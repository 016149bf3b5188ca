/*
 * Extras that start with every entry of initialExtras' map copied in; the default source is
 * ExtrasHolder.EMPTY.
 */
package app.viewmodel.extras

class CopiedExtras(initialExtras: Extras = ExtrasHolder.EMPTY) : Extras() {
    init {
        map.putAll(initialExtras.map)
    }
}
