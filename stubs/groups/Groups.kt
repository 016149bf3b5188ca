// Stand-in for library entries of a group and with a timestamp (renamed, not served).
package groups

class GroupEntry(@JvmField val group: Group) {
    class Group(@JvmField val id: Long)
}

class TimedEntry(@JvmField val timestamp: Long)
