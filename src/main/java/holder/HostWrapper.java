/*
 * Holds the player a host view shows; the field can be replaced.
 */
package holder;

/** The host view's side of a playback controller: the player it shows. */
public final class HostWrapper {
    public Object player;

    public HostWrapper(Object player) {
        this.player = player;
    }
}
