/*
 * Groups the mutable state that an API client's connection code shares through public fields.
 * Nothing here takes a lock by itself, so callers coordinate through lock and its condition. The
 * key, options, callbacks, extras and timeout match the arguments of a ConnectionTask, whose
 * manager field points back to this object.
 */
package apiclient;

import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import request.PendingRequest;

/** The shared state of an API client: its pending requests, listeners and connection task. */
public class ConnectionManager {
    public final Lock lock = new ReentrantLock();
    /**
     * Made from lock, so a thread must hold lock before waiting on or signalling this condition.
     */
    public final Condition condition = lock.newCondition();
    /**
     * A plain HashMap with no synchronization of its own, keyed by any Object.
     */
    public final Map<Object, PendingRequest> pendingRequests = new HashMap<>();
    public final Subscriptions subscriptions = new Subscriptions();
    public ConnectionTask task;
    public String clientKey;
    public Map<String, Object> options;
    public List<ConnectionCallback> callbacks;
    public Bundle extras;
    public long timeout;

    public static class Subscriptions {
        public Set<Object> listeners;
    }
}
