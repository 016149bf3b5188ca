// Stand-in for a library item with an order (renamed, not served).
package items

class Item(@JvmField val order: Int)
