// Stands in for Play services' Task: the outcome of an asynchronous call, told to its listeners once complete.
package com.google.android.gms.tasks;

import tasks.SuccessListener;
import gtasks.TaskExecutors;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import tasks.OnFailureListener;

public abstract class Task<TResult> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;

    /** Whether the task completed with a result. */
    public abstract boolean g();

    public abstract TResult getResult();

    public abstract Exception getException();

    /** Adds a listener told of the failure on the executor. */
    public Task<TResult> b(Executor executor, OnFailureListener listener) {
        return whenComplete(() -> {
            Exception error = getException();
            if (error != null) executor.execute(() -> listener.onFailure(error));
        });
    }

    /** Adds a listener told of the result on the main thread. */
    public Task<TResult> j(SuccessListener listener) {
        return whenComplete(() -> {
            // Fires whenever the exception is null, so a cancelled task counts too. Play services
            // calls success listeners only for a successful task.
            if (getException() == null) TaskExecutors.main.execute(() -> listener.onSuccess(getResult()));
        });
    }

    /** Runs the listeners waiting for completion. */
    protected void completed() {
        List<Runnable> waiting;
        synchronized (listeners) {
            done = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable action : waiting) action.run();
    }

    private Task<TResult> whenComplete(Runnable action) {
        synchronized (listeners) {
            if (!done) {
                listeners.add(action);
                return this;
            }
        }
        action.run();
        return this;
    }
}
