// Stands in for the camera device's AE metering: it takes a precapture trigger and reports it done.
package capture

import concurrent.FutureCompleter

class MeteringControl {
    @JvmField var triggers = 0

    fun triggerAePrecapture(completer: FutureCompleter) {
        triggers++
        completer.set(null)
    }
}
