package app.imaging.capture

/** A capture in flight; [tracker] tells whether it started and completed. */
class CaptureJob {
    val tracker = Tracker()

    class Tracker {
        var started = false
        var completed = false
    }
}
