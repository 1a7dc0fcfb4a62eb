/*
 * Runnable that claims the done flag and removes the stream update callback from update's b only
 * if nobody claimed the flag first, so removal happens once whichever side runs first.
 */
package video

import androidx.camera.core.impl.r2_2
import java.util.concurrent.atomic.AtomicBoolean

/** Kind 1: on cancel, removes the stream update callback unless the update is already done. */
class StreamUpdateCleanup(
    private val done: AtomicBoolean,
    private val update: r2_2,
    private val callback: StreamUpdateCallback,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (!done.getAndSet(true)) update.b.remove(callback)
    }
}
