/*
 * Holds one ScreenFlash that records the deadline and UI of the latest capture;
 * scheduleAutoComplete stores both before showing, and a null ui is only stored.
 */
package camera2

import flash.FlashUi

/** Drives the screen flash of a capture. */
class FlashController {
    val screenFlash = ScreenFlash()

    class ScreenFlash {
        var deadline = 0L
        var ui: FlashUi? = null

        /** Shows [ui] and completes the flash by [deadline] at the latest. */
        fun scheduleAutoComplete(deadline: Long, ui: FlashUi?) {
            this.deadline = deadline
            this.ui = ui
            ui?.show(deadline)
        }
    }
}
