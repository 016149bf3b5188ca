// Stand-in for androidx CreationExtras (renamed here): the extras' key-to-value map.
package app.viewmodel.extras

abstract class Extras {
    val map: MutableMap<Any, Any?> = LinkedHashMap()
}

object ExtrasHolder {
    val EMPTY: Extras = object : Extras() {}
}
