/*
 * Forwards one playback update, which may be null, to the owner's state; the state is read when
 * the task runs, not when it is built.
 */
package dispatch

import app.core2.MultiHandler
import playback.PlaybackUpdate
import video.RendererListener

/** Kind 26 hands the update to the renderer listener the owner keeps in its state. */
class HandlerTask(private val owner: MultiHandler, kind: Int, private val update: PlaybackUpdate?) : Runnable {
    override fun run() = (owner.state as RendererListener).onPlaybackUpdate(update)
}
