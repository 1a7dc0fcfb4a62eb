/*
 * A Tracker holds a job's started and completed flags along with its slot, error sink and pool.
 * Only the secondary constructor fills in those three fields.
 */
package app.imaging.capture

/** A capture in flight; [tracker] tells whether it started and completed, and where its failure goes. */
class CaptureJob(@JvmField val jobId: Int = 0) {
    val tracker = Tracker()

    /** A job for [slot]: a failure is told to [errorSink], and a slot with retries left goes back to [slotPool]. */
    constructor(jobId: Int, slot: CaptureSlot, errorSink: CaptureErrorSink, slotPool: SlotPool) : this(jobId) {
        tracker.slot = slot
        tracker.errorSink = errorSink
        tracker.slotPool = slotPool
    }

    class Tracker {
        var started = false
        var completed = false
        /**
         * On a job built with the primary constructor, reading slot, errorSink or slotPool throws
         * UninitializedPropertyAccessException.
         */
        lateinit var slot: CaptureSlot
        lateinit var errorSink: CaptureErrorSink
        lateinit var slotPool: SlotPool

        fun markFailed() {
            completed = true
        }
    }
}
