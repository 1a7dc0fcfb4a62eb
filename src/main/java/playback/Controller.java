/*
 * Holds the current Session and the HostWrapper that the controller plays for.
 */
package playback;

import holder.HostWrapper;

/** Runs playback sessions for a host; only the current session may change the player. */
public final class Controller {
    public Session current;
    public HostWrapper host;
}
