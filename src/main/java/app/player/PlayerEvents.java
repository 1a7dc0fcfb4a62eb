/*
 * Sends each event, with its flag, to every listener in the order they were added.
 */
package app.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/** The player's listeners: each event goes to all of them with its flag (23: skip silence changed). */
public final class PlayerEvents {
    /**
     * Copy-on-write, so a listener added or removed during sendEvent affects the next send, not
     * the loop already running.
     */
    public final List<BiConsumer<Integer, Object>> listeners = new CopyOnWriteArrayList<>();

    public void sendEvent(int flag, Object event) {
        for (BiConsumer<Integer, Object> listener : listeners) {
            listener.accept(flag, event);
        }
    }
}
