// Stand-in for a kotlin.time helper (renamed here): hands on to kotlin.time.
package app.timemath

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object DurationMath {
    fun toDuration(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)
}
