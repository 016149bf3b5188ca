// Stand-in for an okhttp request under a machine-shortened name: a: its url (i: the url text).
package okhttp3

class B_2(@JvmField val a: Url) {
    class Url(@JvmField val i: String) {
        override fun toString(): String = i
    }
}
