/*
 * Captures a Notifier and a timestamp at construction, so running the task later delivers the
 * original time rather than the time it runs to notifyReady.
 */
package playback;

import notify.Notifier;

/** Tells the notifier's listeners that the player became ready at the given time. */
public final class ScheduledTask implements Runnable {
    private final Notifier notifier;
    private final long timestampMs;

    public ScheduledTask(Notifier notifier, long timestampMs) {
        this.notifier = notifier;
        this.timestampMs = timestampMs;
    }

    @Override
    public void run() {
        notifier.notifyReady(timestampMs);
    }
}
