// Stand-in for a lazy-layout slot entry (renamed library class): an entry with a slot index.
package layout

class SlotEntry(@JvmField val slot: Slot) {
    class Slot(@JvmField val index: Int)
}
