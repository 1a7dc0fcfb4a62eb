package metrics

/** Why events were dropped; [number] is what the event store records. */
enum class DropReason(@JvmField val number: Int) {
    INVALID_PAYLOD(5),
}
