/*
 * Codes for dropped events; of throws NoSuchElementException for an unknown number.
 */
package metrics

/** Why events were dropped, with the number stored for it. */
enum class DropReason(@JvmField val number: Int) {
    MESSAGE_TOO_OLD(1),
    INVALID_PAYLOD(5);

    companion object {
        @JvmStatic
        fun of(number: Int) = entries.first { it.number == number }
    }
}
