/*
 * handleNext runs the oldest queued request, or does nothing when the queue is empty.
 */
package app.imaging

import java.util.ArrayDeque

/** Handles its queued requests one at a time. */
class ImageNode {
    val pending = ArrayDeque<Runnable>()

    fun handleNext() {
        pending.pollFirst()?.run()
    }
}
