// Stand-in for kotlinx.serialization's open polymorphic kind (renamed here): the served kind.
package app.serial

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

object AdContainer {
    val kind: SerialKind = PolymorphicKind.OPEN
}
