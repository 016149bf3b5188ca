// Stand-in for a library callback result (renamed, not served).
package callback

class CallbackResult(@JvmField val value: Any?)
