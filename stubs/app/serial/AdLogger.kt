// Stand-in for kotlinx.serialization's contextual kind (renamed here): the served kind.
package app.serial

import kotlinx.serialization.descriptors.SerialKind

object AdLogger {
    val kind: SerialKind = SerialKind.CONTEXTUAL
}
