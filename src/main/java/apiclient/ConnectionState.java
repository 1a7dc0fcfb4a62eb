/*
 * Holds a connection attempt's result for threads that block until it arrives. Whoever sets result
 * does so under lock and wakes the waiters through resultReady. A suspension clears result and
 * wakes the same waiters, so a woken thread can find result null.
 */
package apiclient;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import connection.ConnectionResult;

/** A connection's result and suspension flag, guarded by one lock; waiters wait on resultReady. */
public class ConnectionState {
    public final Lock lock = new ReentrantLock();
    public final Condition resultReady = lock.newCondition();
    public ConnectionResult result;
    public boolean suspended;
    public ConnectionCallback observer;

    /** Wakes the threads waiting for a result. The caller holds the lock. */
    public static void notifyResult(ConnectionState state) {
        // ReentrantLock conditions throw IllegalMonitorStateException when signalled by a thread
        // that does not hold the lock.
        state.resultReady.signalAll();
    }

    /** A second suspension in a row drops the connection: the result is cleared and waiters woken. */
    public static void dispatchSuspended(ConnectionState state, int cause) {
        // Clearing result before signalling means every waiter woken below sees no result; as with
        // notifyResult, the caller must hold lock.
        state.result = null;
        notifyResult(state);
    }
}
