/*
 * release puts a slot at the front of waiting, ahead of slots queued earlier.
 */
package app.imaging.capture

/** The captures waiting to be taken; a released slot is retried first. */
class SlotPool {
    @JvmField val waiting = ArrayDeque<CaptureSlot>()

    fun release(slot: CaptureSlot) = waiting.addFirst(slot)
}
