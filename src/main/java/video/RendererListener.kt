/*
 * Single-method callback for playback updates; the update may be null.
 */
package video

import playback.PlaybackUpdate

fun interface RendererListener {
    fun onPlaybackUpdate(update: PlaybackUpdate?)
}
