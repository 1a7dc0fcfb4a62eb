/*
 * Tracks a provider state and a map from each observer to the executor it asked for, posting every
 * notice as a RecorderTask rather than calling observers directly. Adding an observer reports the
 * current state at once. Removal is queued on the provider's executor, so an observer can still
 * get notices posted before that task runs.
 */
package app.dispatch2;

import androidx.camera.core.impl.y1_2;

import app.buffer.BufferProviderState;
import app.dispatch.RecorderTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Hands out buffers to a writer and tells its observers of its state, each on the executor it gave.
 * Bookkeeping runs on {@link #executor}.
 */
public class BufferProvider {
    public final Executor executor;
    public final Map<y1_2, Executor> observers = new ConcurrentHashMap<>();
    public BufferProviderState state = BufferProviderState.INACTIVE;

    public BufferProvider(Executor executor) {
        this.executor = executor;
    }

    /** The observer is told of the current state at once (RecorderTask kind 27). */
    public void addObserver(Executor observerExecutor, y1_2 observer) {
        // Keyed by observer, so adding the same observer again only replaces its executor, though
        // it still gets a fresh current-state notice.
        observers.put(observer, observerExecutor);
        observerExecutor.execute(new RecorderTask(observer, 27, state));
    }

    public void removeObserver(y1_2 observer) {
        executor.execute(new RecorderTask(this, 26, observer));
    }

    /** A change is told to each observer (RecorderTask kind 25); the same state again is not. */
    public void setState(BufferProviderState newState) {
        // E.g. INACTIVE to INACTIVE posts nothing, while INACTIVE to ACTIVE posts one task per
        // observer, each on that observer's executor.
        if (state == newState) {
            return;
        }
        state = newState;
        for (Map.Entry<y1_2, Executor> entry : observers.entrySet()) {
            entry.getValue().execute(new RecorderTask(entry, 25, newState));
        }
    }
}
