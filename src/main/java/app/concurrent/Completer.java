/*
 * Producers finish a future through set or setException, each returning a boolean; cancellation
 * listeners run on the executor passed with them.
 */
package app.concurrent;

import java.util.concurrent.Executor;

/** Sets the outcome of a future once, with a value or a failure. */
public interface Completer {
    boolean set(Object value);

    boolean setException(Throwable error);

    /** Runs the listener on the executor if the future ends cancelled. */
    void addCancellationListener(Runnable listener, Executor executor);
}
