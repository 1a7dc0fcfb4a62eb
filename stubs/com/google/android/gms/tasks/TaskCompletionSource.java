// Stands in for Play services' TaskCompletionSource: the producer side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    /** The task this source completes. */
    public final zzw<TResult> a = new zzw<>();

    public void setResult(TResult value) {
        if (!a.d(value, null, false)) throw new IllegalStateException("Task is already complete");
    }

    /**
     * A null error completes the task as a success here. Play services throws instead.
     */
    public void setException(Exception error) {
        if (!a.d(null, error, false)) throw new IllegalStateException("Task is already complete");
    }

    public Task<TResult> getTask() {
        return a;
    }
}
