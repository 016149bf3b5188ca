// Stand-in for a library item with a priority and a label (renamed, not served).
package tasks

class PrioritizedItem(@JvmField val priority: Int, @JvmField val label: String)
