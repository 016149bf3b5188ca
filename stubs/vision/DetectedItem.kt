// Stand-in for a vision detection result (renamed, not served).
package vision

class DetectedItem(@JvmField val label: String)
