// Stand-in for a library item with a score (renamed, not served).
package scoring

class ScoredItem(@JvmField val score: Double)
