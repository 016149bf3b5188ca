/*
 * Holds a set of flags and an insertion-ordered map from string keys to sets; DEFAULT is an
 * instance with both empty.
 */
package app.tasks

class Policy {

    val flags: Set<*>

    val allowedViolations: LinkedHashMap<String, Set<*>>

    constructor(flags: Set<*>, map: Map<*, *>) {
        this.flags = flags
        // Copies the given map, with string keys and set values.
        this.allowedViolations = LinkedHashMap<String, Set<*>>()
        for (entry in map.entries) {
            // Each key must be a String and each value a Set, or the cast throws
            // ClassCastException.
            this.allowedViolations.put(entry.key as String, entry.value as Set<*>)
        }
    }

    companion object {

        @JvmField
        val DEFAULT: Policy = Policy(emptySet<Any>(), emptyMap<Any, Any>())
    }
}
