/*
 * Wraps one player; the nested Player interface exposes only its metadata.
 */
package playback

import player.Metadata

/** Wraps the player whose current state listeners are told. */
class PlayerWrapper(@JvmField val player: Player) {
    interface Player {
        val metadata: Metadata
    }
}
