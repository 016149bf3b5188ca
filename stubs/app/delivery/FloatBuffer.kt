// Stand-in for Compose's path parser buffer (renamed here): the float values it parses into.
package app.delivery

class FloatBuffer(val kind: Int) {
    var values = FloatArray(0)
}
