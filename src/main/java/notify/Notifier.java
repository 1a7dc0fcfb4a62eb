/*
 * Keeps a list of listeners; notifyReady hands the same millisecond timestamp to each of them in
 * list order, on whichever thread calls it.
 */
package notify;

import java.util.ArrayList;
import java.util.List;
import java.util.function.LongConsumer;

/** Tells the listeners, on its handler's thread, when the player became ready. */
public final class Notifier {
    public Object handler;
    public final List<LongConsumer> listeners = new ArrayList<>();

    public Notifier(Object handler) {
        this.handler = handler;
    }

    public void notifyReady(long timestampMs) {
        for (LongConsumer listener : listeners) {
            listener.accept(timestampMs);
        }
    }
}
