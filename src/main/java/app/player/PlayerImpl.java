/*
 * Holds one flag and the PlayerEvents that its listeners are registered with.
 */
package app.player;

/** The player's state that its listeners follow: {@link #enabledFlag} is the skip-silence setting. */
public final class PlayerImpl {
    public boolean enabledFlag;
    public final PlayerEvents listeners = new PlayerEvents();
}
