/*
 * Captures one connection attempt's settings at construction in final fields and records when the
 * attempt began. The lock is passed in separately from the manager and kept for the attempt's
 * lifetime. Only startedAt changes after construction, and only through begin().
 */
package apiclient;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

/** A connection attempt of a manager's client, with the settings it was started with. */
public class ConnectionTask {
    public final ConnectionManager manager;
    public final String clientKey;
    public final Map<String, Object> options;
    public final List<ConnectionCallback> callbacks;
    public final Bundle extras;
    public final Lock lock;
    public final long timeout;
    /**
     * Stays -1 until begin() runs, then holds wall-clock milliseconds; e.g. a begin() at 1000 with
     * timeout 30000 gives a deadline of 31000.
     */
    public long startedAt = -1;

    public ConnectionTask(ConnectionManager manager, String clientKey, Map<String, Object> options,
            List<ConnectionCallback> callbacks, Bundle extras, Lock lock, long timeout) {
        this.manager = manager;
        this.clientKey = clientKey;
        this.options = options;
        this.callbacks = callbacks;
        this.extras = extras;
        this.lock = lock;
        this.timeout = timeout;
    }

    /** Marks the attempt as started; it times out timeout ms later. */
    public void begin() {
        // Wall-clock time, so a change to the system clock shifts the computed deadline.
        startedAt = System.currentTimeMillis();
    }
}
