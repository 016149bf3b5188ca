// Stand-in for a library graph node with an order (renamed, not served).
package graph

class Node(@JvmField val order: Int)
