/*
 * Holds the CaptureControl it uses and a triggered flag that starts false.
 */
package capture

/** The pipeline step that triggers AE precapture before a still capture. */
class AePrecaptureTask(@JvmField val control: CaptureControl) {
    @JvmField val state = State()

    class State {
        @JvmField var triggered = false
    }
}
