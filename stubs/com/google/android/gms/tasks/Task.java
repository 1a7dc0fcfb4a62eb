// Stands in for Play services' Task: the outcome of an asynchronous call.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    /** Whether the task completed with a result. */
    public abstract boolean g();

    public abstract TResult getResult();

    public abstract Exception getException();
}
