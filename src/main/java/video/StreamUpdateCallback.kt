/*
 * Completes the completer when a capture result carries the completer's hash under the
 * stream-update key, then removes itself from update's b; the done flag, which StreamUpdateCleanup
 * also claims with getAndSet(true), makes that removal happen only once.
 */
package video

import androidx.camera.core.impl.r2_2
import concurrent.FutureCompleter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A repeating capture callback: the first result tagged with the completer's hash completes the
 * update and the callback removes itself.
 */
class StreamUpdateCallback(
    private val done: AtomicBoolean,
    private val completer: FutureCompleter,
    private val update: r2_2,
) {
    fun onCaptureCompleted(tags: Map<String, Any?>) {
        if (done.get()) return
        val tag = tags["androidx.camera.video.VideoCapture.streamUpdate"]
        if (tag == completer.hashCode() && completer.set(null) && !done.getAndSet(true)) update.b.remove(this)
    }
}
