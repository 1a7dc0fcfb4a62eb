/*
 * Ties a session to its owning Controller, which is fixed at construction.
 */
package playback;

/** One playback session of a controller. */
public final class Session {
    public final Controller controller;

    public Session(Controller controller) {
        this.controller = controller;
    }
}
