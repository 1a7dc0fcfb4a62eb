/*
 * The body of a scheduled timer for a focus request; it acts only while id still matches the
 * holder's taskId.
 */
package camera2

/** Ends focus request [id] if it is still the current one: kind 0 on timeout, 1 auto-cancels it. */
class TimeoutTask(val holder: FocusRequestHolder, val id: Long, val kind: Int) : Runnable {
    override fun run() {
        if (id != holder.taskId) {
            return
        }
        holder.pendingCompleter?.set(false)
        // Cleared so that a second timer of the same request finds nothing left to complete.
        holder.pendingCompleter = null
        if (kind == 1) {
            holder.cameraControl.removeListener(holder.listener)
            holder.listener = null
            holder.afRects = emptyArray()
            holder.aeRects = emptyArray()
            holder.awbRects = emptyArray()
        }
    }
}
