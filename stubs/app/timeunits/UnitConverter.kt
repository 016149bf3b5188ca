// Stand-in for a kotlin.time helper (renamed here): a count of one unit in another, through java.util.concurrent.TimeUnit.
package app.timeunits

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object UnitConverter {
    fun convert(value: Long, source: DurationUnit, target: DurationUnit): Long =
        target.toTimeUnit().convert(value, source.toTimeUnit())
}
