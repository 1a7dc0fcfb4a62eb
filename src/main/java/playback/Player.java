/*
 * Holds a mutable ready flag and a fixed Notifier, whose listeners hear of readiness.
 */
package playback;

import notify.Notifier;

/** A player shown by the host; ready once its session has started. */
public final class Player {
    public boolean isReady;
    public final Notifier notifier;

    public Player(Notifier notifier) {
        this.notifier = notifier;
    }
}
