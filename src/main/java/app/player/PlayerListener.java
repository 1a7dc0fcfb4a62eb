/*
 * Holds only the player it acts for, fixed at construction.
 */
package app.player;

/** Listens to the player's renderers on behalf of {@link #player}. */
public final class PlayerListener {
    public final PlayerImpl player;

    public PlayerListener(PlayerImpl player) {
        this.player = player;
    }
}
