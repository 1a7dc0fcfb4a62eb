/*
 * show only records the deadline; nothing here compares it with the clock.
 */
package flash

/** The screen flash overlay: shown until a deadline. */
class FlashUi {
    var shownUntil = 0L

    fun show(until: Long) {
        shownUntil = until
    }
}
