// Stand-in for a library pipeline stage result (renamed, not served).
package pipeline

class StageResult(@JvmField val value: Any?)
